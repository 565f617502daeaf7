/*
 * Runs under Robolectric to check view and list helpers. It covers a constraint state's defaults,
 * how it copies onto layout params and how it clones, and an item-animator listener that resets
 * views and reports finished holders. It also covers an adapter that colors only the row matching
 * the owner's text, a back-animation callback factory, and a click listener that picks a mode and
 * persists it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListAndViewPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void constraintStateStartsWithDefaultsAndAppliesToLayoutParams() {
        ConstraintState state = new ConstraintState();
        // A fresh state uses -1 for an unset constraint target and 0.5 for the bias, 1 for alpha
        // and scale, NaN for the transform pivot, and allows gone widgets in barriers.
        assertEquals(-1, state.constraints.leftToLeft);
        assertEquals(0.5F, state.constraints.horizontalBias, 0);
        assertEquals(1.0F, state.dimensions.alpha, 0);
        assertEquals(1.0F, state.transforms.scaleX, 0);
        assertTrue(Float.isNaN(state.transforms.transformPivotX));
        assertTrue(state.constraints.barrierAllowsGoneWidgets);

        state.constraints.leftToLeft = 3;
        state.constraints.startMargin = 8;
        state.constraints.endMargin = 9;
        state.constraints.widthDefault = 1;
        state.constraints.widthMax = 50;
        // "H,16:9" is expected to be parsed into ratio side 1 and value 9/16, and setting a guide
        // percent makes the params a guideline.
        state.constraints.dimensionRatio = "H,16:9";
        state.constraints.guidePercent = 0.3F;
        ViewLayoutParams params = new ViewLayoutParams(10, 10);
        params.constraintTag = "kept";
        state.applyTo(params);
        assertEquals(3, params.leftToLeft);
        assertEquals(8, params.getMarginStart());
        assertEquals(9, params.getMarginEnd());
        assertEquals(1, params.matchConstraintDefaultWidth);
        assertEquals(50, params.matchConstraintMaxWidth);
        // The 10-pixel width is expected to become 0 with widthMatchConstraint set, while the
        // constraintTag set before applyTo survives untouched.
        assertEquals(0, params.width);
        assertEquals("kept", params.constraintTag);
        assertTrue(params.isGuideline);
        assertTrue(params.widthMatchConstraint);
        assertEquals(1, params.dimensionRatioSide);
        assertEquals(9F / 16F, params.dimensionRatioValue, 1e-6);
    }

    @Test
    public void constraintStateCloneIsDeepAndEqualFieldByField() throws Exception {
        ConstraintState state = new ConstraintState();
        int seed = 1;
        // Every public field of the four groups gets a distinct value from an increasing seed.
        // Ints take the seed, floats the seed plus 0.5, booleans alternate by parity, strings get
        // "s" plus the seed, and any other type gets an int array. For example, the first field
        // sees seed 2.
        for (Object group : new Object[] {state.constraints, state.positions, state.dimensions, state.transforms}) {
            for (Field f : group.getClass().getFields()) {
                seed++;
                Class<?> t = f.getType();
                f.set(group, t == int.class ? seed : t == float.class ? seed + 0.5F : t == boolean.class
                        ? seed % 2 == 0 : t == String.class ? "s" + seed : new int[] {seed, 7});
            }
        }
        state.state = 4;
        state.customAttributes.put("k", "v");
        // The copy is expected to hold new group objects with equal field values, a new
        // referenceIds array and the same state value, but empty customAttributes.
        ConstraintState copy = (ConstraintState) state.clone();
        for (Object[] pair : new Object[][] {{state.constraints, copy.constraints}, {state.positions, copy.positions},
                {state.dimensions, copy.dimensions}, {state.transforms, copy.transforms}}) {
            assertNotSame(pair[0], pair[1]);
            for (Field f : pair[0].getClass().getFields()) {
                // Arrays are compared by content, since the clone holds its own array instances
                // rather than the original's.
                if (f.getType() == int[].class) {
                    assertArrayEquals(f.getName(), (int[]) f.get(pair[0]), (int[]) f.get(pair[1]));
                } else {
                    assertEquals(f.getName(), f.get(pair[0]), f.get(pair[1]));
                }
            }
        }
        assertNotSame(state.constraints.referenceIds, copy.constraints.referenceIds);
        assertEquals(4, copy.state);
        assertTrue(copy.customAttributes.isEmpty());
    }

    @Test
    public void animatorListenerResetsTheViewAndTellsTheAnimatorForRemoveAndAdd() {
        ListItemAnimator animator = new ListItemAnimator();
        List<ListItemHolder> finished = new ArrayList<>();
        AtomicInteger idle = new AtomicInteger();
        animator.listener = finished::add;
        animator.finishedListener = idle::incrementAndGet;
        ListItemHolder removed = new ListItemHolder() {};
        ListItemHolder added = new ListItemHolder() {};
        animator.removeAnimations.add(removed);
        animator.addAnimations.add(added);

        View removedView = new View(context);
        removedView.setAlpha(0.2F);
        // Here the remove case passes the animate object before the view and the add case passes
        // the view first; both are expected to reset alpha to 1 and report their holder as
        // finished.
        new ViewAnimatorListener(animator, removed, removedView.animate(), removedView).onAnimationEnd(null);
        assertEquals(1.0F, removedView.getAlpha(), 0);
        assertEquals(List.of(removed), finished);
        assertFalse(animator.removeAnimations.contains(removed));
        // The finished listener has not fired yet because the add animation is still in its
        // pending list.
        assertEquals(0, idle.get());

        View addedView = new View(context);
        addedView.setAlpha(0.2F);
        ViewAnimatorListener addListener = new ViewAnimatorListener(animator, added, addedView, addedView.animate());
        // Cancelling the add animation is expected to restore alpha to 1 before its end is
        // reported.
        addListener.onAnimationCancel(null);
        assertEquals(1.0F, addedView.getAlpha(), 0);
        addListener.onAnimationEnd(null);
        assertEquals(List.of(removed, added), finished);
        assertTrue(animator.addAnimations.isEmpty());
        // Once both pending lists are empty, ending the last animation fires the finished listener
        // exactly once.
        assertEquals(1, idle.get());
    }

    @Test
    public void adapterHighlightsOnlyTheItemMatchingTheOwnersText() {
        MaterialAutoCompleteTextView owner = new MaterialAutoCompleteTextView(context);
        owner.setText("b");
        owner.simpleItemSelectedColor = Color.RED;
        // The ripple list maps the pressed state to blue and every other state to 0.
        owner.simpleItemSelectedRippleColor = new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.BLUE, 0});
        FrameLayout parent = new FrameLayout(context);
        TintedArrayAdapter adapter = new TintedArrayAdapter(owner, context, android.R.layout.simple_list_item_1, new String[] {"a", "b"});
        assertEquals(Color.BLUE, adapter.rippleColor.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
        // Only the row whose text equals the owner's text "b" is expected to get a background, and
        // with a ripple color set it is a RippleDrawable.
        assertNull(adapter.getView(0, null, parent).getBackground());
        assertTrue(adapter.getView(1, null, parent).getBackground() instanceof RippleDrawable);

        owner.simpleItemSelectedRippleColor = null;
        // After the ripple color is cleared and colors are recomputed, the matching row is
        // expected to fall back to a plain ColorDrawable in the selected color.
        adapter.updateColors();
        assertNull(adapter.backgroundTint);
        View plain = adapter.getView(1, null, parent);
        assertEquals(Color.RED, ((ColorDrawable) plain.getBackground()).getColor());
    }

    @Test
    public void backCallbackCallsTheRightActionForEachStep() {
        List<String> calls = new ArrayList<>();
        OnBackAnimationCallback callback = (OnBackAnimationCallback) OnBackCallbackFactory.INSTANCE.createCallback(
                e -> calls.add("started " + e.getProgress()), e -> calls.add("progressed " + e.getProgress()),
                () -> calls.add("invoked"), () -> calls.add("cancelled"));
        callback.onBackStarted(new BackEvent(0, 0, 0.0F, BackEvent.EDGE_LEFT));
        callback.onBackProgressed(new BackEvent(0, 0, 0.5F, BackEvent.EDGE_LEFT));
        callback.onBackInvoked();
        callback.onBackCancelled();
        assertEquals(List.of("started 0.0", "progressed 0.5", "invoked", "cancelled"), calls);
        // A null invoked action makes createCallback throw NullPointerException.
        assertThrows(NullPointerException.class, () -> OnBackCallbackFactory.INSTANCE.createCallback(e -> {}, e -> {}, null, () -> {}));
    }

    @Test
    public void modeClickSelectsTheModeFromTheCounterAndDismisses() {
        ModeController controller = new ModeController(context.getSharedPreferences("mode", 0));
        ModeDialog dialog = new ModeDialog(context, controller);
        AtomicInteger counter = new AtomicInteger();
        // For counter values 1, 0, 2 and 5, a click is expected to pick SHAKE, SHAKE, FLICK and
        // NONE, and each time to dismiss the dialog.
        ModeClickListener listener = new ModeClickListener(dialog, counter, 0, 1, 2);
        int[] values = {1, 0, 2, 5};
        ModeType[] expected = {ModeType.SHAKE, ModeType.SHAKE, ModeType.FLICK, ModeType.NONE};
        for (int i = 0; i < values.length; i++) {
            counter.set(values[i]);
            dialog.show();
            listener.onClick(dialog, 0);
            assertEquals(expected[i], controller.mode);
            assertFalse(dialog.isShowing());
        }
        // The last pick is saved as its enum name under the key "mode" in the "mode" preferences
        // file.
        assertEquals("NONE", context.getSharedPreferences("mode", 0).getString("mode", null));
    }
}
