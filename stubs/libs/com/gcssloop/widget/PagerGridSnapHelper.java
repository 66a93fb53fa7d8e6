// Stand-in for pager-layoutmanager (com.gcssloop.widget), written for this app: only the members it calls.
package com.gcssloop.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Makes a list laid out by {@link PagerGridLayoutManager} come to rest on whole pages. */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.getPosition(targetView) / manager.pageSize();
        // The vertical distance is always 0 and velocityY is ignored, so this stub snaps only
        // sideways, unlike the library, whose layout manager can also page vertically.
        return new int[]{page * manager.pageWidth() - manager.offsetX(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        if (manager.getItemCount() == 0 || manager.pageWidth() <= 0) {
            return null;
        }
        int page = Math.round((float) manager.offsetX() / manager.pageWidth());
        return manager.findViewByPosition(page * manager.pageSize());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        if (manager.getItemCount() == 0 || manager.pageWidth() <= 0) {
            return RecyclerView.NO_POSITION;
        }
        int page = manager.offsetX() / manager.pageWidth();
        if (velocityX > 0) {
            page = Math.min(page + 1, manager.pageCount() - 1);
        }
        return page * manager.pageSize();
    }
}
