/*
 * Renders a house's detail page as a RecyclerView of mixed rows. Each HouseDetailItem's type code
 * picks a holder and layout in onCreateViewHolder, and onBindViewHolder fills that holder from the
 * item's str1, str2 and value fields. Rows of types 5 and 6 hold their own five-column grids fed
 * by the item's datas list. Two row types report user actions on the default EventBus, a review
 * tap and a rent switch, and one opens an audit-failure screen through ARouter. The list is held
 * by reference, so whoever changes it must call the adapter's notify methods.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.event.HouseDetailIsRentEvent;
import com.valnevo.axz.landlord.event.SubmitReviewEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HouseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller; getItemCount and getItemViewType read it directly, so its size and
     * order define the rows.
     */
    private List<HouseDetailItem> datas;

    public HouseDetailAdapter(Context mContext, List<HouseDetailItem> mDatas) {
        this.context = mContext;
        this.datas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the item's type from getItemViewType. Codes 1 to 10, 21 and 22 each get
        // their own layout; any other code, for example 0 or 11, falls to ZeroHolder, which
        // onBindViewHolder leaves as inflated.
        switch (viewType) {
            case 1:
                // Inflating with parent and attachToRoot false gives the row the RecyclerView's
                // layout params without adding it; RecyclerView attaches the view itself.
                return new OneHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_one, parent,
                                                                          false));
            case 2:
                return new TwoHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_two, parent,
                                                                          false));
            case 21:
                return new TwoBackUpOneHolder(LayoutInflater.from(context).inflate(R.layout
                                                                                           .house_detail_item_type_two_backup_one,
                                                                                   parent, false));
            case 22:
                return new TwoBackUpTwoHolder(LayoutInflater.from(context).inflate(R.layout
                                                                                           .house_detail_item_type_two_backup_two,
                                                                                   parent, false));
            case 3:
                return new ThreeHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_three,
                                                                            parent, false));
            case 4:
                return new FourHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_four, parent,
                                                                           false));
            case 5:
                return new FiveHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_five,
                                                                           parent, false));
            case 6:
                return new SixHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_six, parent,
                                                                          false));
            case 7:
                return new SevenHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_seven,
                                                                            parent, false));
            case 8:
                return new EightHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_eight,
                                                                            parent, false));
            case 9:
                return new NineHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_nine,
                                                                           parent, false));
            case 10:
                return new TenHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_ten,
                                                                          parent, false));
            default:
                return new ZeroHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_type_zero, parent,
                                                                           false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class was chosen from this same item's type, so it decides which item
        // fields are read below.
        HouseDetailItem item = datas.get(position);

        // Text mapping: types 1 and 7 show str2; types 2, 22 and 8 show str1 in their single view;
        // types 21, 3 and 9 show str1 as key or content and str2 as value. A tap on a type-21
        // value posts SubmitReviewEvent with the bound position and the item's value. Type 3
        // colours its value with the str2Color resource id, falling back to black_333 when that is
        // 0. Each bind sets new listeners, which replace the previous item's listener on a reused
        // holder.
        if (holder instanceof OneHolder) {
            ((OneHolder) holder).tv_content.setText(item.getStr2());
        } else if (holder instanceof TwoHolder) {
            ((TwoHolder) holder).tv_content.setText(item.getStr1());
        } else if (holder instanceof TwoBackUpOneHolder) {
            ((TwoBackUpOneHolder) holder).tv_content.setText(item.getStr1());
            ((TwoBackUpOneHolder) holder).tv_value.setText(item.getStr2());
            ((TwoBackUpOneHolder) holder).tv_value.setOnClickListener(v -> EventBus.getDefault().post(new
                                                                                                               SubmitReviewEvent
                                                                                                               (position
                                                                                                               , item.getValue())));
        } else if (holder instanceof TwoBackUpTwoHolder) {
            ((TwoBackUpTwoHolder) holder).tv_content.setText(item.getStr1());
        } else if (holder instanceof ThreeHolder) {
            ((ThreeHolder) holder).tv_key.setText(item.getStr1());
            ((ThreeHolder) holder).tv_value.setText(item.getStr2());
            ((ThreeHolder) holder).tv_value.setTextColor(ColorUtils.getColor(item.getStr2Color() == 0 ? R.color
                                                                                     .black_333 : item.getStr2Color()));
        } else if (holder instanceof FourHolder) {
            ((FourHolder) holder).tv_key.setText(item.getStr1());
            ((FourHolder) holder).tv_value.setOnClickListener(view -> {
                // Runs when the row is tapped, not when it is bound. str2 holds the failure type
                // and reason joined by a pipe, for example "A|B" gives ["A", "B"]. The pipe is
                // escaped because a bare | is an empty alternation in a regex and would split
                // between every character.
                String[] split = item.getStr2().split("\\|");
                // Opens the /houseStatus/act/audit/fail route with the two parts as the
                // AuditFailType and AuditFailReason string extras.
                ARouter.getInstance()
                        .build("/houseStatus/act/audit/fail")
                        .withString("AuditFailType", split[0])
                        .withString("AuditFailReason", split[1])
                        .navigation();
            });
        } else if (holder instanceof FiveHolder) {
            ((FiveHolder) holder).tv_content.setText(item.getStr1());
            // A new AssortInfoAdapter is built over this item's datas on every bind, so a reused
            // holder's grid shows the current item's data.
            AssortInfoAdapter adapter = new AssortInfoAdapter(context, item.getDatas());
            ((FiveHolder) holder).rv_data.setAdapter(adapter);
        } else if (holder instanceof SixHolder) {
            ((SixHolder) holder).tv_content.setText(item.getStr1());
            // Same pattern as type 5, but the item's datas are shown through PhotoAdapter in the
            // five-column grid set up by SixHolder.
            PhotoAdapter adapter = new PhotoAdapter(context, item.getDatas());
            ((SixHolder) holder).rv_data.setAdapter(adapter);
        } else if (holder instanceof SevenHolder) {
            ((SevenHolder) holder).tv_content.setText(item.getStr2());
        } else if (holder instanceof EightHolder) {
            ((EightHolder) holder).tv_key.setText(item.getStr1());
        } else if (holder instanceof NineHolder) {
            ((NineHolder) holder).tv_key.setText(item.getStr1());
            ((NineHolder) holder).tv_value.setText(item.getStr2());
        } else if (holder instanceof TenHolder) {
            ((TenHolder) holder).tv_key.setText(item.getStr1());
            ((TenHolder) holder).switch_status.setOpened("1".equals(item.getStr2()));
            // Swallow touches so the switch can't be toggled when the item has no value
            ((TenHolder) holder).switch_status.setOnTouchListener((view, motionEvent) -> {
                // The switch starts opened only when str2 is exactly "1", so null or any other
                // text leaves it closed. Here getValue is read at touch time from the item
                // captured during this bind. A null or empty value returns true, which consumes
                // the event, so the click listener never fires and no HouseDetailIsRentEvent is
                // posted.
                if (TextUtils.isEmpty(item.getValue())) {
                    return true;
                }
                // Returning false lets the SwitchView handle the touch normally, so the click
                // listener can post the position, the value and the switch's isOpened state.
                return false;
            });
            ((TenHolder) holder).switch_status.setOnClickListener(view -> EventBus.getDefault().post(new
                                                                                                               HouseDetailIsRentEvent
                                                                                                               (position
                                                                                                               , item.getValue()
                    , ((TenHolder) holder).switch_status.isOpened())));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the shared list.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type code unchanged. Adding a row type needs a case in
        // onCreateViewHolder and a branch in onBindViewHolder.
        return datas.get(position).getType();
    }

    /**
     * Fallback for unknown type codes; it binds no views and shows the type-zero layout unchanged.
     */
    class ZeroHolder extends RecyclerView.ViewHolder {
        ZeroHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Type-1 row. ButterKnife.bind finds the matching _ViewBinding class by name and fills
     * tv_content from the inflated row.
     */
    class OneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        OneHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type-2 row with a single content TextView that shows str1.
     */
    class TwoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        TwoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type-21 row: content text plus a tappable value view that posts SubmitReviewEvent.
     */
    class TwoBackUpOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_value)
        TextView tv_value;

        TwoBackUpOneHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TwoBackUpTwoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        TwoBackUpTwoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type-3 row: key and value texts, with the value's colour taken from the item.
     */
    class ThreeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tv_key;
        @BindView(R.id.tv_value)
        TextView tv_value;

        ThreeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type-4 row; onBindViewHolder sets only the key text and a tap handler on tv_value.
     */
    class FourHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tv_key;
        @BindView(R.id.tv_value)
        TextView tv_value;

        FourHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner, non-static class, so it can use the adapter's context for its nested grid.
     */
    class FiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.rv_data)
        RecyclerView rv_data;

        FiveHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Five columns. The layout manager is set once per holder here rather than on every
            // bind, since RecyclerView reuses holders.
            rv_data.setLayoutManager(new GridLayoutManager(context, 5));
            // Tells RecyclerView that adapter changes don't resize rv_data itself, so updates to
            // the nested list skip a full relayout.
            rv_data.setHasFixedSize(true);
        }
    }

    /**
     * Type-6 row set up like FiveHolder; rv_data is given a PhotoAdapter on each bind.
     */
    class SixHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.rv_data)
        RecyclerView rv_data;

        SixHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rv_data.setLayoutManager(new GridLayoutManager(context, 5));
            rv_data.setHasFixedSize(true);
        }
    }

    class SevenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        SevenHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class EightHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tv_key;

        EightHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tv_key;
        @BindView(R.id.tv_value)
        TextView tv_value;

        NineHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Type-10 row: a label and a SwitchView whose touch and click handling are set in
     * onBindViewHolder.
     */
    class TenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tv_key;
        @BindView(R.id.switch_status)
        SwitchView switch_status;

        TenHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
