/*
 * Holds two parallel tables of invoice type labels: row 0 has two entries and row 1 has three.
 */
package com.garleza.invoices;

public interface InvoicesValue {

        //发票类型(增值税专用发票，增值税普通发票，可抵扣/不抵扣增值税普通发票)
        public String[][] invoiceType = {{"增值税专用发票", "增值税普通发票"},
                {"增值税专用发票", "增值税普通发票(可抵扣)", "增值税普通发票(不抵扣)"}};
        /**
         * Matches invoiceType index for index, but drops the deductible or non-deductible
         * qualifier from the labels.
         */
        public String[][] invoiceTypeTitle = {{"增值税专用发票", "增值税普通发票"},
                {"增值税专用发票", "增值税普通发票", "增值税普通发票"}};

}
