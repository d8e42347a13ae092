/*
 * Callback that reports which list position was clicked.
 */
package com.dalnelio.cabincrewaudit.listeners;

public interface ItemClickedListener {
   void onItemclicked(int position);
}
