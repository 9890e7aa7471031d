/*
 * Parses a response array into a list of course items by handing it to KeChengListMode.fillList,
 * with no extra filtering or mapping here.
 */
package com.telderex.yanseserver;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.adapter.ListParser;
import com.ixranor.mode.MSCJSONArray;

import java.util.List;

class CourseListParser implements ListParser
{
    final PublicActivity activity;

    CourseListParser(PublicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public List parse(final MSCJSONArray msgArray)
    {
        return KeChengListMode.fillList(msgArray);
    }

}
