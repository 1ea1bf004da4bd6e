/*
 * Looks up a member profile by member code on a background thread and writes that member's full
 * name, wrapped in parentheses, into a TextView. Both overloads follow the same path: return early
 * on empty input, call the profile web service in doInBackground, then read the first profile from
 * the "content.MemberProfiles" path of the result in onPostExecute on the UI thread. One overload
 * reads the code from an EditText at call time, and the other takes the code directly.
 */
package com.elbenex.app.helper;

import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;

import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.List;

public class AsyncTaskHelper {
    public static void FocusMemberCodeByName(final EditText etMemberCode, final TextView tvName) {
        // The code is read once, when this method is called, so later edits to the field do not
        // change this lookup.
        String memberCode = etMemberCode.getText().toString();
        if (memberCode == "" || memberCode.length() == 0 || memberCode == null)
            return;

        // THREAD_POOL_EXECUTOR lets several lookups run in parallel instead of queueing on
        // AsyncTask's default serial executor.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return new MemberProfileWebService().doGetMemberProfileByMemberCode(memberCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Any exception in this block, including a null result or get(0) on an empty list,
                // is printed and the label keeps its old text; a failed result also leaves it
                // unchanged.
                try {
                    if (result.isSuccess()) {
                        List<MemberProfile> memberProfileList = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                        if (memberProfileList != null) {
                            // Only the first profile is shown; a full name N becomes the text "
                            // (N)", with a leading space so it can follow other text.
                            MemberProfile m = memberProfileList.get(0);
                            tvName.setText(" (" + m.getFullName() + ")");
                        } else {
                            // A successful result with no list at that path clears the label.
                            tvName.setText("");
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same steps as the EditText overload, but the caller supplies the code; the null check comes
     * first so length() is never called on null.
     */
    public static void FocusMemberCodeByName(String memberCode, final TextView tvName) {
        if (memberCode == null || memberCode == "" || memberCode.length() == 0)
            return;

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return new MemberProfileWebService().doGetMemberProfileByMemberCode(memberCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<MemberProfile> memberProfileList = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                        if (memberProfileList != null) {
                            MemberProfile m = memberProfileList.get(0);
                            tvName.setText(" (" + m.getFullName() + ")");
                        } else {
                            tvName.setText("");
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
