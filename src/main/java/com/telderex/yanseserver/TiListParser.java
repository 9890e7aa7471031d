/*
 * ListParser for Tab_Ti that turns the response array into TiMuMode items by delegating to
 * TiMuMode.fillList.
 */
package com.telderex.yanseserver;

import com.lanbetra.beldator.mode.TiMuMode;
import com.ixranor.adapter.ListParser;
import com.ixranor.mode.MSCJSONArray;

import java.util.List;

class TiListParser implements ListParser {
    final Tab_Ti tab;

    TiListParser(Tab_Ti tab) {
        this.tab = tab;
    }

    @Override
    public List parse(MSCJSONArray array) {
        return TiMuMode.fillList(array);
    }
}
