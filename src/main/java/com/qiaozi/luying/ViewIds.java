package com.qiaozi.luying;

import com.telderex.yanseserver.R;

/**
 * View ids of debug.MainActivity, = R.id.
 */
public final class ViewIds {
    public static final int play = R.id.play;
    public static final int record = R.id.record;
}
