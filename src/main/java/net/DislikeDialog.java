/*
 * Builds a list dialog from the ad's dislike info, with the filter words first and the
 * personalisation prompt, if there is one, as the last row. A tap closes the dialog and routes the
 * row to the matching listener.
 */
package net;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own dislike dialog for an express ad: one row per reason, then the personalisation
 * prompt. Picking a row closes the dialog and reports it.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        // getFilterWords must return a list, even an empty one; null would throw in the loop
        // below.
        List<FilterWord> words = dislikeInfo.getFilterWords();
        PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
        List<String> rows = new ArrayList<>();
        // Each row shows a word's name in the list's order, so row positions line up with indexes
        // into words.
        for (FilterWord word : words) {
            rows.add(word.getName());
        }
        if (prompt != null) {
            rows.add(prompt.getName());
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        // The handler reads the listener fields at tap time, so setters called after construction
        // still take effect.
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed first, so the dialog is closed before either listener runs.
            dismiss();
            // Rows before words.size() are filter words. With three words, rows 0 to 2 pick words
            // and row 3 is the prompt.
            if (position < words.size()) {
                if (onDislikeItemClick != null) {
                    onDislikeItemClick.onItemClick(words.get(position));
                }
            } else if (onPersonalizationPromptClick != null) {
                onPersonalizationPromptClick.onClick(prompt);
            }
        });
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
