/*
 * Turns a list of certification records into status labels on the PublicActivity screen. Each
 * record's type picks one of four label views, and its status picks the text. On failure, only the
 * type-1 label is reset to the uncertified text.
 */
package com.telderex.yanseserver;

import android.widget.TextView;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;

class CertStatusCallback extends WebCallback
{
    final PublicActivity activity;

    CertStatusCallback(PublicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MSCJSONObject msg, MSCJSONArray result)
    {
        super.onSuccess(msg, result);
        for (int i = 0; i < result.size(); i++)
        {
            MSCJSONObject certObj = result.optJSONObject(i);
            // This is the fallback for types outside 1 to 4. It is never attached to the layout,
            // so text set on it does not appear on screen.
            TextView textView = new TextView(activity.hostActivity);
            switch (certObj.optInt("type"))
            {
            case 1:
                textView = (TextView) activity.findViewById(R.id.id_renzheng_shenfen);
                break;
            case 2:
                textView = (TextView) activity.findViewById(R.id.id_renzheng_jiaoshi);
                break;
            case 3:
                textView = (TextView) activity.findViewById(R.id.id_renzheng_xueli);
                break;
            case 4:
                textView = (TextView) activity.findViewById(R.id.id_renzheng_yanjiusheng);
                break;
            default:
                break;
            }
            // The text starts as the uncertified label, so status -1 and any unlisted status both
            // show it. For example, status 2 replaces it with the not-approved text.
            String textViewText = "未认证";
            switch (certObj.optInt("status"))
            {
            case -1:
                textViewText = "未认证";
                break;
            case 0:
                textViewText = "未审核";
                break;
            case 1:
                textViewText = "已认证";
                break;
            case 2:
                textViewText = "审核未通过";
                break;
            default:
                break;
            }
            textView.setText(textViewText);
        }
    }

    @Override
    public void onFailure(Exception e, MSCJSONObject msg)
    {
        super.onFailure(e, msg);
        ((TextView) activity.findViewById(R.id.id_renzheng_shenfen)).setText("未认证");
    }
}
