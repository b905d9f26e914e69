/*
 * Shows avatar entries as tappable images and keeps single selection in the entries themselves.
 * Binding reads each entry's selected flag to choose the accent or a transparent background. A tap
 * rewrites every flag, rebinds the whole list and only then forwards the click, so the listener
 * sees the new choice through getSelectedPosition().
 */
package app.account;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.signup.AvatarData;

import java.util.List;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/** The built-in avatars ("0".."2"); tapping one selects it alone, then the click goes to the listener. */
public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.Holder> {
    public interface Listener extends View.OnClickListener {
    }

    /**
     * Indexed by the parsed avatar string, so getAvatar() must be "0", "1" or "2": a non-numeric
     * string throws NumberFormatException and any other number is out of the array's bounds.
     */
    private static final int[] AVATARS = {R.drawable.ic_profile_1, R.drawable.ic_profile_2, R.drawable.ic_profile_3};

    private final Context context;
    private final List<AvatarData> avatars;
    private final Listener listener;

    public AvatarAdapter(Context context, List<AvatarData> avatars, Listener listener) {
        this.context = context;
        this.avatars = avatars;
        this.listener = listener;
    }

    /** -1 when none is selected. */
    public int getSelectedPosition() {
        // A linear scan that returns the first selected index; after any tap at most one entry is
        // selected.
        for (int i = 0; i < avatars.size(); i++) {
            if (avatars.get(i).isSelected()) return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AvatarData avatar = avatars.get(position);
        // The item layout's root must itself be an ImageView, or this cast throws.
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(AVATARS[Integer.parseInt(avatar.getAvatar())]);
        image.setBackgroundColor(avatar.isSelected() ? ContextCompat.getColor(context, R.color.colorAccent) : Color.TRANSPARENT);
        image.setOnClickListener(v -> {
            // Compares by reference, so only this exact object ends up selected, even if another
            // entry holds equal data.
            for (AvatarData data : avatars) data.setSelected(data == avatar);
            notifyDataSetChanged();
            listener.onClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
