/*
 * Two-layer drawable that cross-fades from its first layer to its second while its view is pressed
 * or selected. Entering that state schedules run after 500 ms, and run starts a fade-out of layer
 * 0; leaving it cancels the pending start and fades back. draw advances currentAlpha by elapsed
 * time and keeps invalidating itself until the fade ends, and gives layer 1 the complementary
 * alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.util.StateSet;

final class PressFadeDrawable
        extends LayerDrawable
        implements Runnable {
    private static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    private static final int[] STATE_PRESSED = new int[]{16842919};
    private int fromAlpha;
    private int toAlpha;
    private long startTime;
    private long endTime;
    /**
     * Alpha of layer 0; draw gives layer 1 255 minus this, so the two always add up to full.
     */
    private int currentAlpha = 255;
    private boolean pressed;

    public PressFadeDrawable(Drawable[] drawables) {
        super(drawables);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    @Override
    protected final boolean onStateChange(int[] state) {
        boolean selected = StateSet.stateSetMatches(STATE_SELECTED, state);
        boolean pressedNow = StateSet.stateSetMatches(STATE_PRESSED, state);
        // Pressed and selected count as one state; only a change in that combined state does any
        // work, and returning false tells the view that nothing changed.
        if ((selected |= pressedNow) != this.pressed) {
            this.pressed = selected;
            if (!selected) {
                super.unscheduleSelf(this);
                // Releasing cancels a pending delayed fade, and fades back only if some fading has
                // already happened.
                if (this.currentAlpha != 255) {
                    this.startFade(false);
                }
            } else {
                super.scheduleSelf(this, SystemClock.uptimeMillis() + 500);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void run() {
        this.startFade(true);
    }

    private void startFade(boolean fadeOut) {
        this.startTime = SystemClock.uptimeMillis();
        this.fromAlpha = this.currentAlpha;
        this.endTime = this.startTime;
        // The duration scales with the distance left: from 255 a fade-out takes 400 ms, from 128
        // it takes 200 ms (400*128/255), and a fade-in from 128 takes 199 ms.
        if (fadeOut) {
            this.toAlpha = 0;
            this.endTime += (long)(400 * this.currentAlpha / 255);
        } else {
            this.toAlpha = 255;
            this.endTime += (long)(400 * (255 - this.currentAlpha) / 255);
        }
        super.invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean finished = true;
        // A startTime of 0 means no fade is running, and draw then uses currentAlpha unchanged.
        if (this.startTime != 0) {
            long now = SystemClock.uptimeMillis();
            boolean done = now > this.endTime;
            if (done) {
                this.startTime = 0;
                this.currentAlpha = this.toAlpha;
            } else {
                // Progress is the elapsed fraction; for example, 100 ms into a 400 ms fade-out
                // from 255 gives 0.25 and an alpha of 191.
                float progress = (float)(now - this.startTime) / (this.endTime - this.startTime);
                this.currentAlpha = (int)(this.fromAlpha + (this.toAlpha - this.fromAlpha) * progress);
                finished = false;
            }
        } else {
            finished = true;
        }
        Drawable first = super.getDrawable(0);
        first.setAlpha(this.currentAlpha);
        first.draw(canvas);
        Drawable second = super.getDrawable(1);
        second.setAlpha(255 - this.currentAlpha);
        second.draw(canvas);
        if (!finished) {
            super.invalidateSelf();
        }
    }
}
