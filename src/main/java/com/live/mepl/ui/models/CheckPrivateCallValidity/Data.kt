/*
 * Holds a private call's billing figures from the server and derives display text and amounts from
 * them. calculateDuration formats the elapsed seconds as clock text. calculateCostImpl bills
 * elapsed time in whole callTime blocks at callPrice; calculateCost formats that amount, and
 * currentBalance subtracts it and giftSent from walletBalance. The two mutators change
 * timeLapseToDeduct and giftSent in place, so later balance reads see them.
 */
package com.live.mepl.ui.models.CheckPrivateCallValidity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import timber.log.Timber

data class Data (
    @SerializedName ("callDuration")
    @Expose
    var callDuration: Long = 0,

    @SerializedName ("callPrice")
    @Expose
    var callPrice: Double = 0.0,

    @SerializedName ("callTime")
    @Expose
    var callTime: Int = 0,

    @SerializedName ("walletBalance")
    @Expose
    var walletBalance: Double = 0.0,

    @SerializedName ("timeLapse")
    @Expose
    var timeLapse: Long = 0,

    @SerializedName ("showDialog")
    @Expose
    var showDialog: Boolean = false,

    @SerializedName ("dialogType")
    @Expose
    var dialogType: Int = 0,

    @SerializedName ("timeLapseToDeduct")
    @Expose
    var timeLapseToDeduct : Long = 0,

    @SerializedName ("giftSent")
    @Expose
    var giftSent : Double = 0.0,

    @SerializedName ("unusedBalance")
    @Expose
    var unusedBalance : Double = 0.0

){
    companion object{
        const val DialogTypeSummary = 1;
        const val DialogTypeLowBalance = 2;
    }

    fun calculateDuration() : String
    {
        // One second is taken off timeLapse first, so a timeLapse of 0 or 1 gives zero or negative
        // milliseconds and falls through to "00:00".
        var callDifference= TimeUnit.SECONDS.toMillis(this.timeLapse-1)

        //If the call time is greater than 0 then
        if(callDifference > 0)
        {
            //Extract different time units
            var  diffHours = TimeUnit.MILLISECONDS.toHours(callDifference)
            // Each whole unit is removed from the remainder so the next conversion yields only
            // what is left; timeLapse 3726 becomes 3725 s, that is 1 h, 2 min, 5 s, giving
            // "01:02:05".
            if (diffHours > 0) {
                callDifference -= TimeUnit.HOURS.toMillis(diffHours)
            }
            var  diffMinutes = TimeUnit.MILLISECONDS.toMinutes(callDifference)
            if (diffMinutes > 0) {
                callDifference -= TimeUnit.MINUTES.toMillis(diffMinutes)
            }
            var  diffSeconds = TimeUnit.MILLISECONDS.toSeconds(callDifference)

            val builder = StringBuilder()
            // Hours are written only when nonzero, so short calls read mm:ss; values under 10 get
            // a leading zero, and hours above 99 print in full.
            if (diffHours > 0) {
                if (diffHours > 9) {
                    builder.append(diffHours.toString() + ":")
                } else {
                    builder.append("0" + diffHours + ":")
                }
            }
            if (diffMinutes > 9) {
                builder.append(diffMinutes.toString() + ":")
            } else {
                builder.append("0" + diffMinutes + ":")
            }
            if (diffSeconds > 9) {
                builder.append(diffSeconds.toString())
            } else {
                builder.append("0" + diffSeconds)
            }

            return builder.toString()
        }
        else
        {
            return "00:00"
        }
    }

    fun calculateCostImpl() : Double {


        // Uses the same one-second offset as calculateDuration, so the billed time matches the
        // shown time.
        var duration= this.timeLapse-1


        Timber.tag("AgoraLog::duration").i("onClick data is duration %s", duration)
        Timber.tag("AgoraLog::duration").i("onClick data is callTime %s", callTime)
        Timber.tag("AgoraLog::duration").i("onClick data is timeLapse %s", timeLapse)
        Timber.tag("AgoraLog::duration").i("onClick data is timeLapseToDeduct %s", timeLapseToDeduct)
        Timber.tag("AgoraLog::duration").i("onClick data is callPrice %s", callPrice)

        // With duration 125 and callTime 60, 125/60 is about 2.08 and rounds up to 3 blocks,
        // costing 3 × callPrice; if duration is not above callTime, or either is zero, one block
        // is charged, and the callTime check also prevents dividing by zero.
        if(duration > 0 && callTime>0 && duration>callTime)
        {
            var callCounterDbl= (duration.toDouble()/callTime.toDouble())
            Timber.tag("AgoraLog::duration").i("onClick data is callCounterDbl %s", callCounterDbl)

            var callCounterLng= callCounterDbl.toLong()
            // Rounds up only when there is a fraction, so an exact multiple such as 120/60 stays
            // at 2 blocks.
            if(callCounterDbl>callCounterLng)
            {
                callCounterLng++
                Timber.tag("AgoraLog::duration").i("onClick data is callCounterLng %s", callCounterLng)
            }


            Timber.tag("AgoraLog::duration").i("onClick data is callCounterLng.toDouble() * callPrice %s", callCounterLng.toDouble() * callPrice)

            return callCounterLng.toDouble() * callPrice
        }else{
            return callPrice
        }

    }

    fun calculateCost() : String {
        // The "0.00" pattern gives two decimals using DecimalFormat's default half-even rounding
        // and the default locale's separator.
        val df = DecimalFormat("0.00")
        return df.format(calculateCostImpl())
    }

    fun currentBalance() : String
    {

        val df = DecimalFormat("0.00")

        val totalDeduction = (this.calculateCostImpl() + this.giftSent)
        val currentBalance = this.walletBalance - totalDeduction

        // A zero or negative balance is shown as 0.00.
        return if(currentBalance>0)
            df.format(currentBalance)
        else
            df.format(0.00)
    }

    fun calculateRemainingDuration(walletBalance : Double) : Long{
        if(walletBalance>0) {
            // The walletBalance argument is used, not the field. Balance 10 at price 3 buys 3
            // whole blocks; at callTime 60 that is 180 s.
            val callDuration = (walletBalance / this.callPrice).toLong()*this.callTime
            // Adds the seconds left in the block already paid for: timeLapse 130 leaves 60 − 10 =
            // 50, so the result is 230; a callTime of 0 throws ArithmeticException here.
            val remainderTime = (this.callTime - (this.timeLapse % this.callTime))
            return callDuration + remainderTime
        }
        else
            return 0
    }

    fun increaseTimeLapseToDeduct(diffInSec : Long) {
        // Overwrites timeLapseToDeduct with the given value instead of adding to it.
        this.timeLapseToDeduct = diffInSec
    }

    fun increaseGiftSent(amount : Double) {
        // Gifts accumulate, so each one raises what currentBalance deducts.
        this.giftSent+=amount
    }

    fun calculateUnusedBalance() : Double
    {
        // Prices callDuration per second at callPrice/callTime with no block rounding; balance 10,
        // callDuration 90, price 2, callTime 60 gives 10 − 3 = 7.
        val balance = (this.walletBalance) - ((this.callDuration) * (this.callPrice) / (this.callTime))
        return balance
    }
}
