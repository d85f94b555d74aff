/*
 * Holds one received message's sender display name, body and formatted number; toString prints all
 * three, body included, each in quotes.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver

class MessageItem(val displayName: String,
                  val messageBody: String,
                  val number: String) {

    override fun toString(): String {
        return "MessageItem{" +
                "displayName='" + displayName + '\''.toString() +
                ", messageBody='" + messageBody + '\''.toString() +
                ", number='" + number + '\''.toString() +
                '}'.toString()
    }
}
