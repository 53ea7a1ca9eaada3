/*
 * Passes a tap on a task row or on the unlock prompt to ToThePointActivity.onTaskClick with the
 * tapped view, after playing the "buttonmedium" sound with the activity's actionFlag and
 * deleteFlag.
 */
package unnamed;

import android.view.View;

import com.stanlm.todoagenda.ToThePointActivity;

final class TaskClickListener
        implements View.OnClickListener {
    private MainListFragment fragment;

    TaskClickListener(MainListFragment mainListFragment) {
        this.fragment = mainListFragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(((ToThePointActivity)this.fragment.getActivity()).actionFlag, "buttonmedium", this.fragment.context, ((ToThePointActivity)this.fragment.getActivity()).deleteFlag);
        ((ToThePointActivity)this.fragment.getActivity()).onTaskClick(view, true);
    }
}
