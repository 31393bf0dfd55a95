/*
 * Lists top-up plans in a RecyclerView, with each row showing the plan's name, an image loaded by
 * Glide, and the plan's currency string both as a price and on a pay button. The pay button's
 * visibility is set once per inflated row from isHost: host adapters hide it. Pay clicks go with
 * the row position to a listener held in a static field and shared across instances.
 * removeTrailingZeros trims the zeros of a decimal part before the currency text is shown.
 */
package com.live.mepl.ui.adapter.bottom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.mepl.R;
import com.live.mepl.databinding.AdapterBottomTopupBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.purchase_plan.topup.DataTopUpPlan;

import java.util.List;

public class BottomTopUpAdapater extends RecyclerView.Adapter<BottomTopUpAdapater.DataObjectHolder> {

    /**
     * Static: the last listener set by any instance receives every click, and it must be set
     * before the pay button is tapped.
     */
    private static CallbackClickListner myClickListener;
    private List<DataTopUpPlan> mListPost;
    private Context context;
    private boolean isHost;

    public void setOnItemClickListener(CallbackClickListner myClickListener) {
        this.myClickListener = myClickListener;
    }

    public BottomTopUpAdapater(Context context, boolean isHost, List<DataTopUpPlan> mListPost) {
        this.context = context;
        this.isHost = isHost;
        this.mListPost = mListPost;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterBottomTopupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_bottom_topup, parent, false);

        // isHost never changes after construction, so fixing visibility at inflation is enough and
        // bind does not need to reset it for recycled rows.
        if(isHost){
            binding.abtTvPay.setVisibility(View.GONE);
        }
        else {
            binding.abtTvPay.setVisibility(View.VISIBLE);
        }

        return new DataObjectHolder(binding.getRoot());
    }



    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        DataTopUpPlan item = mListPost.get(position);
        holder.bind(position, item);
    }

    @Override
    public int getItemCount() {
        return mListPost.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AdapterBottomTopupBinding binding;

        private DataObjectHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // binding is used without a null check, so the row layout must be a data binding
            // layout.
            binding.abtTvPay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            myClickListener.onItemClick(v, getAdapterPosition());
        }

        public void bind(int position, DataTopUpPlan data) {

            String name = data.getDisplayName();

            binding.abtTvName.setText(name);


            String price = data.getDisplayCurrency();

            // Example: a currency of "12.50" becomes the txt_pay text followed by " - 12.5"; a
            // null result from removeTrailingZeros would be concatenated as "null".
            binding.abtTvPay.setText(context.getResources().getString(R.string.txt_pay) + " - " + removeTrailingZeros(price));

            // Glide loads the image URL into ivgift asynchronously, tied to the adapter's context.
            Glide
                    .with(context)
                    .load(data.getImageUrl())
                    .into(binding.ivgift);
            binding.abtTvPrice.setText(removeTrailingZeros(price));
        }
    }

    /**
     * Returns null for null input, and strings without a '.' come back unchanged, so "100" stays
     * "100". Otherwise trailing '0' characters are cut and a dangling '.' removed: "5.00" becomes
     * "5." and then "5".
     */
    private String removeTrailingZeros(String str){
        String finalStr = null;
        if(str == null){
            return null;
        }else{
            try {
                // only the decimal part may lose its zeros
                if (str.indexOf('.') < 0) {
                    return str;
                }

                char[] stringArray = str.toCharArray();
                int i = stringArray.length - 1; // last element of array

                // Because the string contains a '.', the backward scan stops at the '.' at the
                // latest.
                while(i >= 0 && stringArray[i] == '0'){
                    // iterate backwards through the array
                    i--;
                }
                if(i != stringArray.length -1){
                    str = str.substring(0, i + 1);
                }
                if (str.endsWith(".")) {
                    finalStr =  (str.substring(0, str.length() -1));
                    System.out.println("finalStr==>" + finalStr);
                } else {
                    finalStr = str;
                }
            }
            catch (Exception e){
                // On an exception finalStr is still null, and null is returned.
                e.printStackTrace();
            }
        }
        return finalStr;
    }
}
