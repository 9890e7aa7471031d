/*
 * ListParser for User_GoumaiInfo. It converts the response JSON array into KeChengListMode items
 * through KeChengListMode.fillList.
 */
package com.telderex.yanseserver;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.adapter.ListParser;
import com.ixranor.mode.MSCJSONArray;

import java.util.List;

class GoumaiListParser implements ListParser {
    final User_GoumaiInfo owner;

    GoumaiListParser(User_GoumaiInfo owner) {
        this.owner = owner;
    }

    @Override
    public List parse(MSCJSONArray array) {
        return KeChengListMode.fillList(array);
    }
}
