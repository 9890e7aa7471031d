/*
 * ListParser that turns a response JSON array into TiMuMode items by delegating to
 * TiMuMode.fillList.
 */
package com.telderex.yanseserver;

import com.lanbetra.beldator.mode.TiMuMode;
import com.ixranor.adapter.ListParser;
import com.ixranor.mode.MSCJSONArray;

import java.util.List;

class DaYiListParser implements ListParser {
    final User_DaYi screen;

    DaYiListParser(User_DaYi screen) {
        this.screen = screen;
    }

    @Override
    public List parse(MSCJSONArray array) {
        return TiMuMode.fillList(array);
    }
}
