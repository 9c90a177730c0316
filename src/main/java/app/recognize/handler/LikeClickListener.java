/*
 * Toggles a like state held in a shared BooleanRef, swapping the button background and showing a
 * toast when the item becomes liked.
 */
package app.recognize.handler;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dalterel.recognize.R;
import com.dalterel.recognize.adapter.ViewPagerAdapter;

import kotlin.jvm.internal.Ref;

public final class LikeClickListener implements View.OnClickListener {
    /**
     * A mutable holder shared with whoever built this listener, so the current state survives
     * between clicks and is visible to that code.
     */
    public final Ref.BooleanRef ifLike;

    public final ImageView likeButton;

    public final ViewPagerAdapter adapter;

    public LikeClickListener(Ref.BooleanRef ifLike, ImageView likeButton, ViewPagerAdapter adapter) {
        this.ifLike = ifLike;
        this.likeButton = likeButton;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // 未点赞则点赞并提示，已点赞则取消点赞
        if (!ifLike.element) {
            likeButton.setBackground(ContextCompat.getDrawable(adapter.activity, R.drawable.tab_like_no));

            Activity activity = adapter.activity;
            Toast toast = Toast.makeText(activity, activity.getString(R.string.general_like), Toast.LENGTH_SHORT);
            toast.show();
        } else {
            likeButton.setBackground(ContextCompat.getDrawable(adapter.activity, R.drawable.tab_like_default));
        }

        // XOR with true flips the flag: false becomes true after the first branch, true becomes
        // false after the second.
        ifLike.element ^= true;
    }
}
