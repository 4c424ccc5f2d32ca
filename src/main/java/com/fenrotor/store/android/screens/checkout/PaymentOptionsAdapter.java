/*
 * Shows the base single-choice payment options first, then appends "add" rows built from AddOption
 * entries. Positions below the base count are passed to SingleTextOptionAdapter, and positions
 * from the base count upward map into addOptions. Tapping an add row calls that option's run().
 */
package com.fenrotor.store.android.screens.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.screens.checkout.AddOption;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaymentOptionsAdapter extends SingleTextOptionAdapter {
  /**
   * View type 0 is handed to the base adapter, and type 1 is handled here.
   */
  static final int VIEW_TYPE_OPTION = 0;
  static final int VIEW_TYPE_ADD = 1;

  /**
   * Owned by the adapter and refilled only through setAddOptions.
   */
  private final List<AddOption> addOptions = new ArrayList<>(1);

  @Inject
  PaymentOptionsAdapter(ErrorLogger errorLogger) {
    super(errorLogger);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_OPTION) {
      return super.onCreateViewHolder(parent, viewType);
    }

    // Any view type other than VIEW_TYPE_OPTION gets the add-row layout.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_add_option, parent, false);
    return new AddOptionViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int v = getItemViewType(position);
    if (v == VIEW_TYPE_OPTION) {
      super.onBindViewHolder(holder, position);
    } else if (v == VIEW_TYPE_ADD && holder instanceof AddOptionViewHolder) {
      // Converts a list position to an addOptions index. With 3 base options and 2 add options,
      // position 4 gives an offset of 1, which is the second add option.
      int offset = position - super.getItemCount();
      final AddOption addOption = addOptions.get(offset);

      AddOptionViewHolder viewHolder = (AddOptionViewHolder) holder;
      Context context = holder.itemView.getContext();

      // Bind data to the viewHolder
      String text = context.getString(addOption.getNameId());
      viewHolder.text.setText(text);
      // Captures this AddOption, so a tap on a recycled row always runs the option that was last
      // bound to it.
      holder.itemView.setOnClickListener(view -> addOption.run());
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The type depends only on whether the position falls inside the base adapter's count.
    if (position < super.getItemCount()) return VIEW_TYPE_OPTION;
    return VIEW_TYPE_ADD;
  }

  @Override
  public int getItemCount() {
    return super.getItemCount() + addOptions.size();
  }

  /**
   * A null list is treated as empty. The entries are copied, so later changes to the caller's list
   * have no effect until this is called again, and the whole list is then redrawn.
   */
  public void setAddOptions(List<AddOption> addOptions) {
    this.addOptions.clear();
    if (addOptions != null) {
      this.addOptions.addAll(addOptions);
    }
    this.notifyDataSetChanged();
  }

  static class AddOptionViewHolder extends RecyclerView.ViewHolder {
    private final AppCompatTextView text;

    AddOptionViewHolder(View view) {
      super(view);

      text = view.findViewById(R.id.view_add_option_text);
    }
  }
}
