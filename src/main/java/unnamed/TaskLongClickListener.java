/*
 * On a long press of a task row, plays the "buttonmedium" sound with the activity's flags and asks
 * the activity to show its "task" context menu for that view.
 */
package unnamed;

import android.view.View;

import com.stanlm.todoagenda.ToThePointActivity;

final class TaskLongClickListener
        implements View.OnLongClickListener {
    private MainListFragment fragment;

    TaskLongClickListener(MainListFragment mainListFragment) {
        this.fragment = mainListFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppUtils.playSound(((ToThePointActivity)this.fragment.getActivity()).actionFlag, "buttonmedium", this.fragment.context, ((ToThePointActivity)this.fragment.getActivity()).deleteFlag);
        ((ToThePointActivity)this.fragment.getActivity()).showContextMenu(view, "task");
        // Returning true consumes the long press, so the row's click listener does not also fire
        // for it.
        return true;
    }
}
