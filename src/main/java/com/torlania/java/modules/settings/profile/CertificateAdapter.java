/*
 * Lists languages with share and download buttons. A tap on either marks that row as selected and
 * asks the listener to check the certificate status of its language. Selection lives in one index,
 * and every rebind uses it to colour exactly one row or none.
 */
package com.torlania.java.modules.settings.profile;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.language.ModelLanguage;

import java.util.List;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/** The completed languages; each row offers share and download of its certificate and stays highlighted while handled. */
public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.Holder> {
    public interface Listener {
        /**
         * Gets the row's language, with true for download and false for share.
         */
        void checkCertificateStatus(ModelLanguage language, boolean shouldDownload);
    }

    private final Context context;
    private final List<ModelLanguage> languages;
    private final Listener listener;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public CertificateAdapter(Context context, List<ModelLanguage> languages, Listener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so the old highlight is cleared along with the new one being drawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_certificate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ModelLanguage language = languages.get(position);
        holder.name.setText(language.getName());
        // Set on every bind, because a recycled holder may still carry an earlier row's colour.
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? ContextCompat.getColor(context, R.color.profileSelected) : Color.TRANSPARENT);
        // Rebound on each bind so the lambdas capture this row's language, not a recycled holder's
        // earlier one.
        holder.share.setOnClickListener(v -> select(holder, language, false));
        holder.download.setOnClickListener(v -> select(holder, language, true));
    }

    private void select(Holder holder, ModelLanguage language, boolean shouldDownload) {
        // The position is read at click time, so the highlight follows the row after moves; it is
        // -1 (NO_POSITION) while the row is being removed, which clears the highlight.
        setSelectedPosition(holder.getBindingAdapterPosition());
        // The highlight is set before the listener runs, so the row is already marked while the
        // status is checked.
        listener.checkCertificateStatus(language, shouldDownload);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Finds the three views once per holder, so binding does no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final View share, download;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_certificate_name);
            share = view.findViewById(R.id.btn_share);
            download = view.findViewById(R.id.btn_download);
        }
    }
}
