/*
 * Holds one goods entry, inflated as a TableLayout with name and count inputs and a delete link,
 * and inserts it into a bound TableLayout as a single child. bindTableLayout must be called before
 * addTableRow, remove or getAddButtonPosition. A tap on the delete link only reports this entry
 * and its stored position to the listener, and the listener decides whether to call remove().
 */
package com.garleza.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class AddGoodsView {

    private final TableLayout mTableRow;
    private final TextView mDeletText;
    private final ContainsEmojiEditText mGoodsName;
    private final ContainsEmojiEditText mGoodsCount;
    TableLayout  tableLayout;
    OnDeleteListener onDeleteListener;
    /**
     * Self reference so the anonymous click listener can pass the outer instance to onDelete.
     */
    AddGoodsView view;
    /**
     * Set only when the entry is inserted; it is not kept in step with later changes to the
     * layout.
     */
    int position;


    public AddGoodsView(Context context) {
        mTableRow = (TableLayout) LayoutInflater.from(context).inflate(R.layout.item_goods_typename,null);
        mDeletText= (TextView)mTableRow.findViewById(R.id.delete_goods);
        mGoodsName=(ContainsEmojiEditText)mTableRow.findViewById(R.id.name_goods);
        mGoodsCount=(ContainsEmojiEditText)mTableRow.findViewById(R.id.count_goods);
        mDeletText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=onDeleteListener){
                    onDeleteListener.onDelete(view,position);
                }
            }
        });
        view=this;
    }

    public void bindTableLayout( TableLayout tableLayout){
        this.tableLayout=tableLayout;
    }



    public void addTableRow(int position){
        tableLayout.addView(mTableRow,position);
        this.position=position;

    }

    public String getGoodSname(){
        return mGoodsName.getText().toString();
    }
    public String getGoodsCount(){
        return mGoodsCount.getText().toString();
    }

    public void remove(){
        tableLayout.removeView(mTableRow);
    }
    public int getPosition(){
        return position;
    }
    /**
     * Linear search for the add-button id. It falls back to 0 when the button is not found, which
     * looks the same as the button being the first child.
     */
    public int getAddButtonPosition(){
        int count=tableLayout.getChildCount();
        for (int i=0;i<count;i++){
            if (tableLayout.getChildAt(i).getId()== R.id.ll_addgoods){
                return i;
            }
        }
        return 0;
    }
    public void setOnDeleteListener(OnDeleteListener onDeleteListener){
        this.onDeleteListener=onDeleteListener;
    }
    public interface OnDeleteListener{
        public void onDelete(AddGoodsView view,int position);
    }
}
