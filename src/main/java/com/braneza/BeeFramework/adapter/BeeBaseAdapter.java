package com.braneza.BeeFramework.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the old list adapters; a screen keeps the one it shows as a BeeBaseAdapter.
 */
public abstract class BeeBaseAdapter extends BaseAdapter {
}
