/*
 * Handles a successful certification-info response by copying its fields into the screen held by
 * the given PublicActivity. The photo URL goes to the activity's shared bitmap loader. For type 1,
 * the number, real name and document kind also fill the identity form.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;

class CertInfoCallback extends WebCallback
{
    final PublicActivity activity;
    private final int type;

    CertInfoCallback(PublicActivity activity, int type)
    {
        this.activity = activity;
        this.type = type;
    }

    /**
     * The photo is refreshed for every type; the identity fields are filled only when type is 1.
     */
    @Override
    public void onSuccess(MSCJSONObject msg, MSCJSONArray result)
    {
        super.onSuccess(msg, result);

        activity.bitmap.display(activity.photoView, msg.optString("pic"));

        if (type == 1)
        {
            activity.idNumberEdit.setText(msg.optString("number"));
            activity.realNameEdit.setText(msg.optString("realname"));
            // An identity value of 1 checks the passport radio, and any other value checks the ID
            // card radio.
            if (msg.optInt("identity") == 1)
            {
                activity.passportRadio.setChecked(true);
            }
            else
            {
                activity.idCardRadio.setChecked(true);
            }
        }
    }
}
