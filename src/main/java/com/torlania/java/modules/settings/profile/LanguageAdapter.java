/*
 * Lists languages with their name and a progress line. Every row passes its click to one shared
 * listener, which receives only the clicked view.
 */
package com.torlania.java.modules.settings.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.language.ModelLanguage;

import java.util.List;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/** The pursued languages with their progress; a row's click goes to the listener. */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /**
     * Only names View.OnClickListener, so a click reports the row view, not its position or
     * language.
     */
    public interface Listener extends View.OnClickListener {
    }

    private final Context context;
    private final List<ModelLanguage> languages;
    private final Listener listener;

    public LanguageAdapter(Context context, List<ModelLanguage> languages, Listener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ModelLanguage language = languages.get(position);
        holder.name.setText(language.getName());
        // The progress int fills the profile_progress format, e.g. a value of 40 is passed in as
        // 40.
        holder.progress.setText(context.getString(R.string.profile_progress, language.getProgress()));
        // Every row shares one listener, so it has to work out which row was clicked from the view
        // it receives.
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, progress;

        /**
         * Finds the name and progress views once per holder.
         */
        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_language_name);
            progress = view.findViewById(R.id.tv_language_progress);
        }
    }
}
