/*
 * Turns the fragment's HTTP replies into list updates for whichever of the four types it shows.
 * Code 111 marks a first-page reply and 112 a next-page one: error callbacks read the code from
 * arg1, successful replies from what. A good first page fills the adapter and sets hasMore from
 * page < page_total, and anything else shows the empty state; a good next page appends items and
 * updates hasMore. A next page that fails by network error, server error or bad JSON steps page
 * back, so the footer retry asks for the same page again.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.entry.Page;
import com.priritec.qunongzhuang.entry.newEntry.HotelEntry;
import com.priritec.qunongzhuang.entry.newEntry.ManorGoodsEntry;
import com.priritec.qunongzhuang.entry.newEntry.ManorGoodsPage;
import com.priritec.qunongzhuang.entry.newEntry.ManorHotelPage;
import com.priritec.qunongzhuang.entry.newEntry.ManorPage;
import com.priritec.qunongzhuang.entry.newEntry.ManorProductEntry;
import com.priritec.qunongzhuang.entry.newEntry.ManorServicePage;

import java.util.ArrayList;
import java.util.List;

class ManorProductHandler extends MessageHandler {

    final ManorProductFragment fragment;

    ManorProductHandler(ManorProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkError(Message msg) {
        switch (msg.arg1) {
            case 111: // first page request
                // A failed first page shows the network-exception state, in which
                // checkCanDoRefresh allows a pull to retry.
                fragment.loadingView.setLoadState_NetWorkException();
                break;

            case 112: // load more request
                showLoadMoreError();
                break;
        }
    }

    @Override
    public void onServerError(Message msg) {
        switch (msg.arg1) {
            case 111: // first page request
                // Server errors are shown the same way as network errors.
                fragment.loadingView.setLoadState_NetWorkException();
                break;

            case 112: // load more request
                showLoadMoreError();
                break;
        }
    }

    /** A next page failed: the footer offers a retry of the same page. */
    private void showLoadMoreError() {
        // Undoes loadMorePage's increment: after a failure on page 3, page goes back to 2 and the
        // retry raises it to 3 again.
        --fragment.page;
        // Uses the footer that the current type's adapter last handed out; that footer must have
        // been bound before this point.
        switch (fragment.type) {
            case ManorProductFragment.TYPE_SERVICE:
                fragment.serviceAdapter.getLoadMoreHolder().setNetErrorText(fragment.getString(R.string.serve_na));
                break;
            case ManorProductFragment.TYPE_GOODS:
                fragment.goodsAdapter.getLoadMoreHolder().setNetErrorText(fragment.getString(R.string.serve_na));
                break;
            case ManorProductFragment.TYPE_MERCHANT:
                fragment.merchantAdapter.getLoadMoreHolder().setNetErrorText(fragment.getString(R.string.serve_na));
                break;
            case ManorProductFragment.TYPE_HOTEL:
                fragment.hotelAdapter.getLoadMoreHolder().setNetErrorText(fragment.getString(R.string.serve_na));
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The base class runs first; the response and gson used below come from it.
        super.handleMessage(msg);
        // Ends any pull-to-refresh animation for every successful reply, next-page ones included.
        fragment.ptrFrame.refreshComplete();
        switch (msg.what) {
            case 111: // first page loaded
                try {
                    switch (fragment.type) {
                        case ManorProductFragment.TYPE_SERVICE: {
                            ManorServicePage servicePage = gson.fromJson(response, ManorServicePage.class);
                            // A return_code of 1 marks success; any other code, or a null body,
                            // shows the empty state.
                            if (servicePage != null && servicePage.getReturn_code() == 1) {//获取列表信息成功
                                Page page = servicePage.getPage();
                                if (servicePage.getItem() != null && servicePage.getItem().size() > 0) {//有条目，显示列表
                                    fragment.loadingView.stopLoading();
                                    // Set before setItems so that its notify already counts the
                                    // footer; page 1 of 3 adds a footer, and page 3 of 3 does not.
                                    fragment.serviceAdapter.setHasMore(page.getPage() < page.getPage_total());
                                    List<ManorProductEntry> items = servicePage.getItem();
                                    if (fragment.serviceAdapter != null) {
                                        fragment.serviceAdapter.setItems(items);
                                    }
                                } else {
                                    fragment.loadingView.setStateEmpty();
                                }
                            } else {
                                fragment.loadingView.setStateEmpty();
                            }
                            break;
                        }

                        case ManorProductFragment.TYPE_GOODS: {
                            ManorGoodsPage goodsPage = gson.fromJson(response, ManorGoodsPage.class);
                            if (goodsPage != null && goodsPage.getReturn_code() == 1) {//获取列表信息成功
                                Page page = goodsPage.getPage();
                                if (goodsPage.getItem() != null && goodsPage.getItem().size() > 0) {//有条目，显示列表
                                    fragment.loadingView.stopLoading();
                                    fragment.goodsAdapter.setHasMore(page.getPage() < page.getPage_total());
                                    List<ManorGoodsEntry> items = goodsPage.getItem();
                                    if (fragment.goodsAdapter != null) {
                                        fragment.goodsAdapter.setGoods(items);
                                    }
                                } else {
                                    fragment.loadingView.setStateEmpty();
                                }

                            } else {
                                fragment.loadingView.setStateEmpty();
                            }
                            break;
                        }

						case ManorProductFragment.TYPE_MERCHANT: {
							ManorPage merchantPage = gson.fromJson(response, ManorPage.class);
							if (merchantPage != null && merchantPage.getReturn_code() == 1) {//获取列表信息成功
								Page page = merchantPage.getPage();
								if (merchantPage.getItem() != null && merchantPage.getItem().size() > 0) {//有条目，显示列表
									fragment.loadingView.stopLoading();
									fragment.merchantAdapter.setHasMore(page.getPage() < page.getPage_total());
									List<MerchantBase> items = merchantPage.getItem();
									if (fragment.merchantAdapter != null) {
										// The merchant adapter takes an ArrayList, so the parsed
										// list is cast to one.
										fragment.merchantAdapter.setMerchants((ArrayList<MerchantBase>) items);
									}
								} else {
									fragment.loadingView.setStateEmpty();
								}

							} else {
								fragment.loadingView.setStateEmpty();
							}
							break;
						}
                        case ManorProductFragment.TYPE_HOTEL: {
                            ManorHotelPage hotelPage = gson.fromJson(response, ManorHotelPage.class);
                            if (hotelPage != null && hotelPage.getReturn_code() == 1) {//获取列表信息成功
                                Page page = hotelPage.getPage();
                                if (hotelPage.getItem() != null && hotelPage.getItem().size() > 0) {//有条目，显示列表
                                    fragment.loadingView.stopLoading();
                                    fragment.hotelAdapter.setHasMore(page.getPage() < page.getPage_total());
                                    List<HotelEntry> items = hotelPage.getItem();
                                    if (fragment.hotelAdapter != null) {
                                        fragment.hotelAdapter.setHotels(items);
                                    }
                                } else {
                                    fragment.loadingView.setStateEmpty();
                                }

                            } else {
                                fragment.loadingView.setStateEmpty();
                            }
                            break;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.solver_parse_error, Toast.LENGTH_SHORT).show();
                    }
                    fragment.loadingView.setStateEmpty();
                }
                break;

            case 112: // next page loaded
                try {
                    switch (fragment.type) {
                        case ManorProductFragment.TYPE_SERVICE: {
                            ManorServicePage servicePage = gson.fromJson(response, ManorServicePage.class);
                            // A next page whose return_code is not 1 is ignored: page stays
                            // advanced and the footer is left as it was.
                            if (servicePage != null && servicePage.getReturn_code() == 1) {
                                Page page = servicePage.getPage();
                                // Both branches restart the footer, and only hasMore differs; for
                                // page 2 of 2 the footer disappears once addItems notifies.
                                if (page.getPage() < page.getPage_total()) {
                                    fragment.serviceAdapter.getLoadMoreHolder().startLoading();
                                    fragment.serviceAdapter.setHasMore(true);
                                } else {
                                    fragment.serviceAdapter.getLoadMoreHolder().startLoading();
                                    fragment.serviceAdapter.setHasMore(false);
                                }
                                // addItems notifies the adapter, which also applies the new
                                // hasMore.
                                fragment.serviceAdapter.addItems(servicePage.getItem());
                            }
                            break;
                        }
                        case ManorProductFragment.TYPE_GOODS: {
                            ManorGoodsPage goodsPage = gson.fromJson(response, ManorGoodsPage.class);
                            if (goodsPage != null && goodsPage.getReturn_code() == 1) {
                                Page page = goodsPage.getPage();
                                fragment.goodsAdapter.getLoadMoreHolder().startLoading();//无论是否有数据，都开始load
                                // Page 4 of 4 gives false, which drops the footer on the next
                                // notify.
                                fragment.goodsAdapter.setHasMore(page.getPage() < page.getPage_total());
                                fragment.goodsAdapter.addGoods(goodsPage.getItem());
                            }
                            break;
                        }

						case ManorProductFragment.TYPE_MERCHANT: {
							ManorPage merchantPage = gson.fromJson(response, ManorPage.class);
							if (merchantPage != null && merchantPage.getReturn_code() == 1) {
								Page page = merchantPage.getPage();
								fragment.merchantAdapter.getLoadMoreHolder().startLoading();//无论是否有数据，都开始load
								// Same rule as the other types: the footer stays only while page
								// is below page_total.
								fragment.merchantAdapter.setHasMore(page.getPage() < page.getPage_total());
								fragment.merchantAdapter.addMerchants(merchantPage.getItem());
							}
							break;
						}
                        case ManorProductFragment.TYPE_HOTEL: {
                            ManorHotelPage hotelPage = gson.fromJson(response, ManorHotelPage.class);
                            if (hotelPage != null && hotelPage.getReturn_code() == 1) {
                                Page page = hotelPage.getPage();
                                fragment.hotelAdapter.getLoadMoreHolder().startLoading();//无论是否有数据，都开始load
                                fragment.hotelAdapter.setHasMore(page.getPage() < page.getPage_total());
                                fragment.hotelAdapter.addHotels(hotelPage.getItem());
                            }
                            break;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showLoadMoreError();
                }
                break;
        }
    }
}
