/*
 * Shows a list of DataBottomSheet entries as RecyclerView rows inflated from the bottom-sheet row
 * layout through data binding. onCreateViewHolder inflates a row and the holder wires the row's
 * bottom container to its click handler. onBindViewHolder then passes the item and the adapter's
 * isShowExtra flag to the holder's bind, which sets the name colour and decides which extra
 * controls are visible. Clicks go to a listener kept in a static field, so the most recently set
 * listener serves every instance of this adapter.
 */
package com.live.mepl.ui.adapter.bottom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.DialogBottomSheetParentBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.DataBottomSheet;
import com.live.mepl.ui.utils.ImageViewUtil;

import java.util.List;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.DataObjectHolder> {

    /**
     * Static, so setOnItemClickListener on any instance replaces the listener for all of them; it
     * must be set before a row is clicked, because onClick calls it directly.
     */
    private static CallbackClickListner myClickListener;
    private List<DataBottomSheet> mListPost;
    private Context context;
    private boolean isShowExtra;
    private Features features;

    public void setOnItemClickListener(CallbackClickListner myClickListener) {
        this.myClickListener = myClickListener;
    }

    public BottomSheetAdapter(Context context, boolean isShowExtra, List<DataBottomSheet> mListPost) {
        this.context = context;
        this.isShowExtra = isShowExtra;
        this.mListPost = mListPost;
        features = new Features(context);
    }

    /**
     * This constructor does not use the fragment argument and leaves isShowExtra at its default of
     * false, so every row takes the branch that hides the extra controls.
     */
    public BottomSheetAdapter(Context context, Fragment fragment, List<DataBottomSheet> mListPost) {
        this.context = context;
        this.mListPost = mListPost;
        features = new Features(context);
    }

    @Override
    public DataObjectHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        DialogBottomSheetParentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_sheet_parent, parent, false);
        return new DataObjectHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        DataBottomSheet item = mListPost.get(position);
        holder.bind(position, isShowExtra, item);
    }

    @Override
    public int getItemCount() {
        return mListPost.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        DialogBottomSheetParentBinding binding;

        private DataObjectHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // The click listener is attached only when binding is non-null.
            if (binding != null) {
                binding.lbsLlBottom.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and that value is passed to the listener unchanged.
            myClickListener.onItemClick(v, getAdapterPosition());
        }

        public void bind(int position, boolean isShowExtra, DataBottomSheet data) {

            String name = data.getContentName();

            // Const.isGender is a global flag; the two branches differ only in text colour, and
            // the name is set either way.
            if (Const.isGender) {
                binding.bpTvContentName.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
                binding.bpTvContentName.setText(name);
            }
            else {
                binding.bpTvContentName.setTextColor(ContextCompat.getColor(context, R.color.colorDefaultGrey));
                binding.bpTvContentName.setText(name);
            }

            // With extras on, the image, delete and accept controls are shown, and the image then
            // stays visible only for a positive resource value; for example, a getContentImage of
            // 0 hides it.
            if (isShowExtra) {

                binding.bpIvImage.setVisibility(View.VISIBLE);
                binding.bpIvDelete.setVisibility(View.VISIBLE);
                binding.bpTvtAccept.setVisibility(View.VISIBLE);
                binding.bpIvAccept.setVisibility(View.VISIBLE);

                int image = data.getContentImage();
                if (image > 0) {
                    new ImageViewUtil().setImageLocale(image, binding.bpIvImage);
                    binding.bpIvImage.setVisibility(View.VISIBLE);
                }
                else {
                    binding.bpIvImage.setVisibility(View.GONE);
                }
            }
            else {

                // dbspIvBlock is hidden only in this branch; the extras branch leaves its
                // visibility as the layout or an earlier bind of a recycled row set it.
                binding.bpIvImage.setVisibility(View.GONE);
                binding.bpIvDelete.setVisibility(View.GONE);
                binding.bpTvtAccept.setVisibility(View.GONE);
                binding.bpIvAccept.setVisibility(View.GONE);
                binding.dbspIvBlock.setVisibility(View.GONE);
            }
        }
    }
}
