/*
 * Wraps one inflated RecyclerView item view and caches its child views by id after the first
 * lookup. Its setters return the holder so binding code can chain calls, and a string-keyed map
 * lets callers attach extra objects. The constructor is private, so instances come only from the
 * two static factories.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;

public class RecyclerViewHolder extends RecyclerView.ViewHolder{
    /**
     * Maps a view id to the child found under mConvertView. A lookup that finds nothing stores
     * null, so a later call for that id searches again.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;
    /**
     * Nothing here clears this map, so values added while binding one item remain after the holder
     * is bound again, unless they are overwritten.
     */
    private HashMap<String,Object> objects;

    private RecyclerViewHolder(Context context, View itemView) {
        super(itemView);

        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<View>();
        objects = new HashMap<>();
    }

    public Context getContext() {
        return mContext;
    }

    public static RecyclerViewHolder createViewHolder(Context context, View itemView) {
        return new RecyclerViewHolder(context, itemView);
    }

    /**
     * attachToRoot is false because RecyclerView adds item views to the parent itself. The parent
     * is still passed so that the layout's own layout params apply.
     */
    public static RecyclerViewHolder createViewHolder(Context c, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(c).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(c, itemView);
    }

    /**
     * A missing key gives null. The cast is unchecked, so asking for the wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    public <T> T getObject(String key) {
        return objects.get(key) == null ? null : (T) objects.get(key);
    }

    public void addObject(String key, Object value) {
        objects.put(key, value);
    } 

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * clazz only fixes T for type inference; it is never used to check the view's real type.
     */
    public <T extends View> T getView(int viewId, Class<T> clazz) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Each setter fetches its view through getView. An id that is not under the item view yields
     * null, and the call on it then throws NullPointerException.
     */
    public RecyclerViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }
    public RecyclerViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Glide loads the URL asynchronously, bound to mContext, and sets the image once it is
        // ready.
        Glide.with(mContext).load(url).into(view);
        return this;
    }


    public RecyclerViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public RecyclerViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }


    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
