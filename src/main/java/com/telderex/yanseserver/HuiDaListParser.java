/*
 * ListParser for Ti_ItemInfo's replies. It converts the JSON array into Ti_HuiDa_Mode items
 * through Ti_HuiDa_Mode.fillList.
 */
package com.telderex.yanseserver;

import com.lanbetra.beldator.mode.Ti_HuiDa_Mode;
import com.ixranor.adapter.ListParser;
import com.ixranor.mode.MSCJSONArray;

import java.util.List;

class HuiDaListParser implements ListParser {
    final Ti_ItemInfo info;

    HuiDaListParser(Ti_ItemInfo info) {
        this.info = info;
    }

    @Override
    public List parse(MSCJSONArray array) {
        return Ti_HuiDa_Mode.fillList(array);
    }
}
