/*
 * Shows a radio-style list of text options with at most one selected index. setup() copies the
 * options, may set the initial selection and stores the selection consumer, and it must run before
 * the list asks for its count, because options starts null. Tapping an available row records its
 * position as selected, redraws the list so only that row's radio icon is on, and passes the index
 * to the consumer. An exception from the consumer is sent to the ErrorLogger instead of
 * propagating.
 */
package com.fenrotor.store.android.screens.checkout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.screens.checkout.SingleTextOption;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SingleTextOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final String TAG = "SingleTextOptionAdapter";

  private List<SingleTextOption> options;
  /**
   * -1 means nothing selected. Once set, the value survives later setup calls and only changes
   * when an available row is tapped.
   */
  private int selected = -1;
  private Consumer<Integer> onSelect;
  private final ErrorLogger errorLogger;

  @Inject
  SingleTextOptionAdapter(ErrorLogger errorLogger) {
    this.errorLogger = errorLogger;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_single_string_choice, parent, false);
    return new OptionViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Skips positions beyond the options. PaymentOptionsAdapter relies on this when it appends its
    // own rows.
    if (position >= options.size()) return;

    if (holder instanceof OptionViewHolder) {
      OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
      SingleTextOption option = options.get(position);

      // Bind data to the viewHolder
      optionViewHolder.text.setText(option.getName());
      String extraLabel = option.getSecondary();
      optionViewHolder.supplement.setText(extraLabel);
      // An empty secondary label is hidden with GONE, so it takes no space in the row.
      optionViewHolder.supplement.setVisibility(extraLabel.isEmpty() ? View.GONE :
          View.VISIBLE);
      optionViewHolder.checkBox.setImageResource(position == selected ?
          R.drawable.ic_radiobutton_on :
          R.drawable.ic_radiobutton_off);

      // Lower opacity of unavailable options.
      optionViewHolder.itemView.setAlpha(option.isAvailable() ? 1f : 0.5f);

      // Set click listener to select the new option.
      optionViewHolder.itemView.setOnClickListener(v -> {
        // Don't allow unavailable options to be selected.
        if (!option.isAvailable()) return;

        // Read at tap time, so the index reflects where the row sits now rather than where it was
        // bound.
        selected = optionViewHolder.getAdapterPosition();
        // A full refresh rebinds every row, turning the previously selected radio icon off.
        notifyDataSetChanged();
        // When the position changes, a listener will be called to notify subscribers.
        try {
          // Consumer.accept declares Exception, hence the catch. The new selection stays even if
          // the consumer fails.
          this.onSelect.accept(selected);
        } catch (Exception e) {
          errorLogger.logError(e);
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    return options.size();
  }

  /**
   * The selected argument applies only while nothing is selected yet and the new list is
   * non-empty. For example, a first setup with 2 selects index 2, and a later setup with 0 keeps
   * 2. A setup with an empty list leaves -1.
   */
  public void setup(List<SingleTextOption> options, int selected, Consumer<Integer>
      listener) {
    // Copied, so later changes to the caller's list are not seen until setup runs again.
    this.options = new ArrayList<>(options);

    if (this.selected < 0 && !options.isEmpty()) {
      this.selected = selected;
    }

    this.onSelect = listener;

    notifyDataSetChanged();
  }

  static class OptionViewHolder extends RecyclerView.ViewHolder {
    private final AppCompatImageView checkBox;
    private final AppCompatTextView text;
    private final AppCompatTextView supplement;

    OptionViewHolder(View view) {
      super(view);

      checkBox = view.findViewById(R.id.view_single_string_checkbox);
      text = view.findViewById(R.id.view_single_string_title);
      supplement = view.findViewById(R.id.view_single_string_supplement_text);
    }
  }
}
