package ir.dalmelin.navad.ui.fragments.match_pregame;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.MatchDetailService;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;
import ir.dalmelin.navad.utils.NetworkUtil;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchPreGamePresenter extends BasePresenter<MatchPreGameFragment> {

    @Inject
    MatchDetailService matchDetailService;

    private final ApplicationComponent applicationComponent;

    /**
     * Injects itself through the application component, so it can be built with no constructor
     * arguments.
     */
    @Inject
    public MatchPreGamePresenter() {
        this.applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();
        applicationComponent.inject(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Without a connection, reports noNetwork and sends no request.
     */
    public void getHeadToHead(int id) {
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            matchDetailService.getMatchHeadToHead(id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        // Each callback checks getMvpView because the reply can arrive after
                        // detachView.
                        if (getMvpView() != null) getMvpView().initPage();
                    } else {
                        if (getMvpView() != null) getMvpView().errorResponse();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (getMvpView() != null) getMvpView().errorResponse();
                    t.printStackTrace();
                }
            });
        } else {
            if (getMvpView() != null) getMvpView().noNetwork();
        }
    }
}
