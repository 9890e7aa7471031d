package com.qiaozi.luying;

import com.telderex.yanseserver.R;

/**
 * Layouts of debug.MainActivity, = R.layout.
 */
public final class Layouts {
    public static final int main = R.layout.activity_main;
}
