/*
 * Fills the User_Item profile screen from the response. It parses a UserItemMode into
 * owner.userItem and sets the sex icon, avatar, texts and level image. It then sends a
 * teacher/item_comment request, whose CommentCallback shows or hides the comment section.
 */
package com.telderex.yanseserver;

import com.lanbetra.beldator.mode.UserItemMode;
import com.ixranor.mode.MSCImgUrl;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

class UserItemCallback extends WebCallback {
    final User_Item owner;

    UserItemCallback(User_Item owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(MSCJSONObject o, MSCJSONArray array) {
        super.onSuccess(o, array);
        owner.userItem = UserItemMode.fill(o);
        // A sex of "1", in any letter case, gives the man icon; every other value gives the woman
        // icon.
        if (owner.userItem.getSex().equalsIgnoreCase("1")) {
            owner.sexImage.setImageResource(R.drawable.man);
        } else {
            owner.sexImage.setImageResource(R.drawable.woman);
        }
        owner.bitmap.display(owner.avatarImage, new MSCImgUrl(owner.userItem.getPic()));
        owner.nameText.setText(owner.userItem.getRealname());
        owner.viewCountText.setText(owner.userItem.getHits() + "人看过");
        owner.inviteCodeText.setText("邀请码:" + owner.userItem.getInvitecode());
        // The three values are joined with hyphens, so school A, professional B and education C
        // show as "A-B-C".
        owner.educationText.setText(owner.userItem.getSchool() + "-" + owner.userItem.getProfessional() + "-" + owner.userItem.getEducation());
        owner.signatureText.setText("个性签名:" + owner.userItem.getInfo());
        owner.targetText.setText(owner.userItem.getGoal());
        owner.bitmap.display(owner.levelImage, owner.userItem.getLevelimg());
        WebRequest request = new WebRequest("teacher", "item_comment");
        // The course id is read as hyphen-separated parts: part 0 becomes courseid and part 1
        // becomes userid, so "7-42" gives 7 and 42.
        request.addParams(new WebParam("courseid", owner.course.getId().split("-")[0]), new WebParam("userid", owner.course.getId().split("-")[1]));
        request.send(new CommentCallback(this));
    }
}
