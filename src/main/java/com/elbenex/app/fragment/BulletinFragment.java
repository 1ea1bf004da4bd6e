/*
 * Shows one bulletin: its subject and content rendered from HTML, and its creation time as plain
 * text. A bulletin can arrive as a serialized argument through newInstance; onCreate reads it and
 * onCreateView shows it once the views are bound. It can also be fetched by id with load, which
 * fills the same views from the first bulletin in the response. A response saying the login cookie
 * has expired goes to gotoLoginPage instead.
 */
package com.elbenex.app.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.bean.Result;
import com.elbenex.app.listener.LoadingListener;
import com.elbenex.app.webservice.BulletinWebService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BulletinFragment extends BaseFragment {
    TextView subject;

    TextView createTime;

    TextView content;

    Bulletin bulletin;

    Logger logger = LoggerFactory.getLogger(getClass());

    public BulletinFragment() {
    }

    /**
     * A null bulletin leaves the arguments empty, so onCreate reads null and the views stay blank
     * until load fills them.
     */
    public static BulletinFragment newInstance(Bulletin bulletin) {
        BulletinFragment fragment = new BulletinFragment();
        Bundle args = new Bundle();
        if(bulletin != null) {
            args.putSerializable("Bulletin", bulletin);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bulletin = (Bulletin) getArguments().getSerializable("Bulletin");
        }
    }

    LoadingListener loadingListener;

    /**
     * loadingListener is set only when the host context implements LoadingListener; otherwise it
     * stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof LoadingListener){
            loadingListener = (LoadingListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bulletin, container, false);
        ButterKnife.bind(this, view);
        // initView writes to the bound views, so it has to run after ButterKnife.bind.
        if(bulletin != null){
            initView(bulletin);
        }
        return view;
    }

    public void initView(Bulletin bulletin){
        subject.setText(Html.fromHtml(bulletin.getSubject()));
        content.setText(Html.fromHtml(bulletin.getContent()));
        createTime.setText(bulletin.getCreationTime());
    }

    /**
     * Runs the request with AsyncTask.execute, which uses the default serial executor, and passes
     * bulletinId as params[0]. The cookie-expiry check comes before the success check. Only the
     * first bulletin in the response is shown. The subject null check skips the update when the
     * view has not been created yet or has already been unbound.
     */
    public void load(String bulletinId){
        final BulletinWebService service = new BulletinWebService();
        AsyncTask<String, Void, Result> task = new AsyncTask<String, Void, Result>() {
            @Override
            protected Result doInBackground(String... params) {
                return service.doGetBulletin(params[0]);
            }

            protected void onPostExecute(Result r) {
                super.onPostExecute(r);
                // An expired login is handled before the success flag is looked at, so the views
                // are never filled from such a response.
                if(r.isLogicCookieExpired()) {
                    gotoLoginPage(r);
                } else {
                    if(r.isSuccess()) {
                        logger.info("Success");

                        List<Bulletin> bulletins = r.getResponseObjectList(Bulletin.class, "content.Bulletins");
                        if(bulletins != null && !bulletins.isEmpty() && subject != null){
                            Bulletin bulletin = bulletins.get(0);
                            subject.setText(Html.fromHtml(bulletin.getSubject()));
                            content.setText(Html.fromHtml(bulletin.getContent()));
                            createTime.setText(bulletin.getCreationTime());
                        }

                    } else {
                        logger.error("Error");

                    }
                }
            }
        }.execute(bulletinId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
