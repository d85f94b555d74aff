package com.samsung.android.app.routines.ui;

/** The ids of the binding variables of the ui layouts; 0 stands for every field. */
public class BR {
    public static final int _all = 0;
    public static final int checked = 1;
    public static final int command = 2;
    public static final int enabled = 3;
    public static final int item = 4;
    public static final int titleItem = 5;
    public static final int uiItem = 6;
    public static final int viewModel = 7;
}
