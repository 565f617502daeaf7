/*
 * Completes bookkeeping when a list item's animation ends. The constructor's argument order picks
 * mode 0 for the removal list or mode 1 for the addition list. On end, the holder is reported
 * finished to its ListItemAnimator and dropped from the matching pending list. The animator then
 * checks whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
   public final ViewPropertyAnimator animator;
   public final ListItemHolder viewHolder;
   public final ListItemAnimator owner;
   public final int mode;
   public final View itemView;

   public ViewAnimatorListener(ListItemAnimator owner, ListItemHolder viewHolder, ViewPropertyAnimator animator, View itemView) {
      this.mode = 0;
      this.owner = owner;
      this.viewHolder = viewHolder;
      this.animator = animator;
      this.itemView = itemView;
   }

   public ViewAnimatorListener(ListItemAnimator owner, ListItemHolder viewHolder, View itemView, ViewPropertyAnimator animator) {
      this.mode = 1;
      this.owner = owner;
      this.viewHolder = viewHolder;
      this.itemView = itemView;
      this.animator = animator;
   }

   public final void onAnimationEnd(Animator animation) {
      ListItemHolder holder = this.viewHolder;
      ListItemAnimator itemAnimator = this.owner;
      ViewPropertyAnimator propertyAnimator = this.animator;
      switch (this.mode) {
         case 0:
            // Detaching first keeps later animations on this view's ViewPropertyAnimator from
            // calling back here.
            propertyAnimator.setListener(null);
            // Alpha is reset to 1 before the holder is reported finished, so the view comes back
            // fully opaque.
            this.itemView.setAlpha(1.0F);
            itemAnimator.finishAnimation(holder);
            itemAnimator.removeAnimations.remove(holder);
            itemAnimator.finishIfIdle();
            return;
         default:
            propertyAnimator.setListener(null);
            itemAnimator.finishAnimation(holder);
            itemAnimator.addAnimations.remove(holder);
            itemAnimator.finishIfIdle();
            return;
      }
   }

   public final void onAnimationStart(Animator animation) {
      switch (this.mode) {
         case 0:
            // getClass only null-checks owner; no start work happens in either mode.
            this.owner.getClass();
            break;
         default:
            this.owner.getClass();
      }
   }

   public void onAnimationCancel(Animator animation) {
      switch (this.mode) {
         case 1:
            // A cancelled mode-1 animation resets alpha to 1. Mode 0 defers to the adapter's empty
            // method.
            this.itemView.setAlpha(1.0F);
            break;
         default:
            super.onAnimationCancel(animation);
      }

   }
}
