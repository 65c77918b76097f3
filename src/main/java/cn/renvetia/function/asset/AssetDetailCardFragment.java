/*
 * Shows one asset's card: a QR code made from its masterkey, plus detail fields filled from a
 * server response. onCreateView reads the masterkey argument set by newInstance, draws the QR code
 * at once and then sends the detail request. onResponse binds the returned detail to the layout's
 * view model.
 */
package cn.renvetia.function.asset;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqFragment;
import cn.renvetia.model.protocol.asset.AssetDetailCardRequest;
import cn.renvetia.model.protocol.asset.AssetDetailCardResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetDetailCardFragmentBinding;
import com.zxing.encoding.QrCodeUtils;

public class AssetDetailCardFragment extends BaseYqFragment {
    private AssetDetailCardFragmentBinding binding;
    private AssetDetailCardResponse response;

    /**
     * The "masterkey" key must match the one read in onCreateView; a fragment created without
     * these arguments gets null from getArguments().
     */
    public static AssetDetailCardFragment newInstance(String masterkey) {
        AssetDetailCardFragment fragment = new AssetDetailCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("masterkey", masterkey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.yq_asset_detail_card_fragment, container, false);
        String masterkey = getArguments().getString("masterkey");
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        // The QR code is 350 by 350 pixels with the app icon as its logo, and is drawn without
        // waiting for the detail response.
        Bitmap bitmap = QrCodeUtils.createQrCode(masterkey, 350, 350, logoBitmap);
        binding.qrImage.setImageBitmap(bitmap);

        sendRequest(new AssetDetailCardRequest(masterkey), AssetDetailCardResponse.class);
        return binding.getRoot();
    }

    @Override
    protected void onResponse(RequestContent request, cn.telvobex.feep.core.network.request.ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        // Only the card request is sent from this fragment, so each response is cast to the card
        // response type.
        response = (AssetDetailCardResponse) responseContent;
        binding.setViewModel(response.getDetail());
    }

}
