/*
 * RecyclerView item animator that plays a resource-defined view animation on newly added items and
 * leaves removes, moves and changes to DefaultItemAnimator. The add path starts the animation at
 * once on the item's view and reports completion from the animation listener. It keeps the Context
 * passed to the constructor so it can load the animation resource.
 */
package com.samsung.android.app.routines.settings;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class RoutineMainRecyclerViewDefaultItemAnimator extends DefaultItemAnimator {

    private static final String TAG = RoutineMainRecyclerViewDefaultItemAnimator.class.getSimpleName();
    private Context mContext;
    
    public RoutineMainRecyclerViewDefaultItemAnimator(Context context) {
        super();
        
        this.mContext = context;
    }
    
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        
        // If the holder, its view or the context is missing, the call is logged and falls back to
        // the default add animation.
        if(holder == null || holder.itemView == null || mContext == null) {
            RoutineLog.e(TAG, "holder : " + holder + ", Context : " + mContext);
            return super.animateAdd(holder);
        }
        
        View view = holder.itemView;
        
        // The animation is loaded on each add call, so every added item gets its own Animation
        // instance and listener.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.routine_main_item_add_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
                
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // When the view animation ends, the holder is reported finished through
                // dispatchChangeFinished with true as the second argument.
                dispatchChangeFinished(holder, true);
            }
        });
        
        view.startAnimation(animation);
        // Returns true after starting the animation directly; this path queues nothing in the
        // superclass's pending lists.
        return true;
        
    }
    
    /**
     * Removes, moves and changes are passed to DefaultItemAnimator unchanged.
     */
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        return super.animateRemove(holder);
    }
    
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return super.animateMove(holder, fromX, fromY, toX, toY);
    }
    
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
    }
}
