/*
 * Codes for a bean's receiveType; the add screen always uses ACCOUNT_TYPE_BANK.
 */
package com.garleza.payee;

public interface PayeeValue
{
    int ACCOUNT_TYPE_BANK=0x2;
    int ACCOUNT_TYPE_CASH=0x1;
}
