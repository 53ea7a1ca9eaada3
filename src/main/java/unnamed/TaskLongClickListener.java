package unnamed;

import android.view.View;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * Long press on a task row. It plays feedback, then passes the view tagged "task". Returning true
 * consumes the press, so no click follows.
 */
final class TaskLongClickListener
        implements View.OnLongClickListener {
    private MainListFragment fragment;

    TaskLongClickListener(MainListFragment mainListFragment) {
        this.fragment = mainListFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppUtils.playClickFeedback(((ToThePointActivity)this.fragment.getActivity()).feedbackMode, "buttonmedium", this.fragment.context, ((ToThePointActivity)this.fragment.getActivity()).feedbackOption);
        ((ToThePointActivity)this.fragment.getActivity()).onTaskLongClick(view, "task");
        return true;
    }
}
