/*
 * Builds one contract entry as two table rows: a header row with a delete link and a remark, and a
 * row with company-name and company-boss inputs. The entry adds both rows as a pair to a
 * TableLayout and removes them as a pair. bindTableLayout must be called before addTableRow,
 * remove or getAddButtonPosition, since all three use the bound layout. A tap on the delete link
 * only reports this entry and its stored position to the listener, and the listener decides
 * whether to call remove().
 */
package com.garleza.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class AddContractView {

    TableRow addContractBoss;
    TableRow addContractController;
    ContainsEmojiEditText etCompanyName;
    ContainsEmojiEditText etCompanyBoss;
    TableLayout tableLayout;
    OnDeleteListener onDeleteListener;
    /**
     * Self reference so the anonymous click listener can pass the outer instance to onDelete.
     */
    AddContractView view;
    /**
     * Index of the header row, recorded once by addTableRow and not adjusted when other children
     * are later added or removed.
     */
    int position;
    String text;
    TextView tvContractName;
    TextView tvDelete;
    TextView tvDeleteRemark;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    int dictTypeValue;


    public AddContractView(Context context) {
        addContractBoss = (TableRow) LayoutInflater.from(context).inflate(R.layout.custom_tablerow_contract_boss,null);
        addContractController = (TableRow) LayoutInflater.from(context).inflate(R.layout.custom_tablerow_contract_control,null);
        tvContractName= (TextView) addContractBoss.findViewById(R.id.tv_contract_name);
        etCompanyName=(ContainsEmojiEditText)addContractBoss.findViewById(R.id.et_company_name);
        etCompanyBoss=(ContainsEmojiEditText)addContractBoss.findViewById(R.id.et_company_boss);
        tvDelete= (TextView) addContractController.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=onDeleteListener){
                    onDeleteListener.onDelete(view,position);
                }
            }
        });
        tvDeleteRemark= (TextView) addContractController.findViewById(R.id.tv_delete_remark);
        view=this;
    }

    public void bindTableLayout( TableLayout tableLayout){
        this.tableLayout=tableLayout;
    }



    /**
     * The header row is inserted at position and the input row just after it, so the header sits
     * above the inputs. For example, with position 3 the header goes to index 3, the inputs to
     * index 4, and the old child at index 3 shifts to 5.
     */
    public void addTableRow( String text,int position){
        this.text=text;
        tvDeleteRemark.setText("新增了"+text+"加入");
        tvContractName.setText(text);
        tableLayout.addView(addContractController,position);
        tableLayout.addView(addContractBoss,position+1);
        this.position=position;

    }
    public String getText(){
        return text;
    }
    public String getCompanyName(){
        return etCompanyName.getText().toString();
    }
    public String getCompanyBoss(){
        return etCompanyBoss.getText().toString();
    }

    public void remove(){
        tableLayout.removeView(addContractBoss);
        tableLayout.removeView(addContractController);
    }
    public int getPosition(){
        return position;
    }
    /**
     * Scans the bound layout's children for the add-button id. A result of 0 means either the
     * button is the first child or it was not found.
     */
    public int getAddButtonPosition(){
        int count=tableLayout.getChildCount();
        for (int i=0;i<count;i++){
            if (tableLayout.getChildAt(i).getId()== R.id.ll_add_contract){
                return i;
            }
        }
        return 0;
    }
    public void setOnDeleteListener(OnDeleteListener onDeleteListener){
        this.onDeleteListener=onDeleteListener;
    }
    public void setDictTypeValue(int dictTypeValue) {
        this.dictTypeValue = dictTypeValue;
    }

    public int getDictTypeValue() {
        return dictTypeValue;
    }
    public interface OnDeleteListener{
        public void onDelete(AddContractView view,int position);
    }
}
