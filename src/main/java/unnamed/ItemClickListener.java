package unnamed;

import android.view.View;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * A tap on a task plays "buttonmedium" with the activity's sound mode and level, then opens the
 * tapped view with onTaskClick(v, false).
 */
final class ItemClickListener implements View.OnClickListener {
    private TaskListFragment fragment;

    private ItemClickListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    ItemClickListener(TaskListFragment fragment, byte b) {
        this(fragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AppUtils.playSound(((ToThePointActivity) this.fragment.getActivity()).actionFlag, "buttonmedium", this.fragment.context, ((ToThePointActivity) this.fragment.getActivity()).deleteFlag);
        ((ToThePointActivity) this.fragment.getActivity()).onTaskClick(v, false);
    }
}
