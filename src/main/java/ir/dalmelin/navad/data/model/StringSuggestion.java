/*
 * Wraps one suggestion string plus a history flag so the floating search view can show it in its
 * suggestion list and pass it through a Parcel. The parcel constructor, writeToParcel and CREATOR
 * form one round trip: writeToParcel writes the string and then the flag as an int, and the
 * constructor must read them back in that same order.
 */
package ir.dalmelin.navad.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class StringSuggestion implements SearchSuggestion {
    private String suggestionString;
    /**
     * Starts false; the single-string constructor leaves it so, and only setmIsHistory or a parcel
     * restore change it.
     */
    private boolean mIsHistory = false;

    public StringSuggestion(String suggestion) {
        this.suggestionString = suggestion;
    }

    public StringSuggestion(Parcel source) {
        this.suggestionString = source.readString();
        // Any non-zero int restores true, which matches the 1 or 0 that writeToParcel writes.
        this.mIsHistory = source.readInt() != 0;
    }

    @Override
    public String getBody() {
        return suggestionString;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(suggestionString);
        dest.writeInt(mIsHistory ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StringSuggestion> CREATOR = new Parcelable.Creator<StringSuggestion>() {
        @Override
        public StringSuggestion createFromParcel(Parcel in) {
            return new StringSuggestion(in);
        }

        @Override
        public StringSuggestion[] newArray(int size) {
            return new StringSuggestion[size];
        }
    };

    public boolean ismIsHistory() {
        return mIsHistory;
    }

    public void setmIsHistory(boolean mIsHistory) {
        this.mIsHistory = mIsHistory;
    }
}
