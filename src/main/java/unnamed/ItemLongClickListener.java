/*
 * A long press on a task row plays the "buttonmedium" sound with the activity's flags, then asks
 * the activity for its "task" context menu on the pressed view, returning true so the press counts
 * as handled.
 */
package unnamed;

import android.view.View;

import com.stanlm.todoagenda.ToThePointActivity;

final class ItemLongClickListener implements View.OnLongClickListener {
    private TaskListFragment fragment;

    private ItemLongClickListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    ItemLongClickListener(TaskListFragment fragment, byte b) {
        this(fragment);
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        AppUtils.playSound(((ToThePointActivity) this.fragment.getActivity()).actionFlag, "buttonmedium", this.fragment.context, ((ToThePointActivity) this.fragment.getActivity()).deleteFlag);
        ((ToThePointActivity) this.fragment.getActivity()).showContextMenu(v, "task");
        return true;
    }
}
