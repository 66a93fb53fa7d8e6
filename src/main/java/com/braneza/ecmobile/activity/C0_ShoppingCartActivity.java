/*
 * Shows the shopping cart and lets the user change quantities, select items, delete or favorite
 * the selected items, and go on to checkout. Four models send the requests, and their replies come
 * back through OnMessageResponse, which picks a branch by URL suffix and updates the views. The
 * list adapter reports row actions by posting messages to messageHandler, which setShopCart hands
 * to the adapter after each cart-list reply. Selection state is held in the adapter's static
 * delContactsIdSet and ct_isSelected, which the adapter, this activity and the model calls all
 * share. onCreate has to look up the views before ct_OnClickListener attaches listeners to them.
 */
package com.braneza.ecmobile.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.external.maxwin.view.XListViewCart;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.BeeFramework.view.MyDialog;
import com.braneza.BeeFramework.view.ToastView;
import com.braneza.ecmobile.EcmobileManager;
import com.braneza.ecmobile.adapter.C0_ShoppingCartAdapter;
import com.braneza.ecmobile.model.AddressModel;
import com.braneza.ecmobile.model.GoodDetailModel;
import com.braneza.ecmobile.model.OrderModel;
import com.braneza.ecmobile.model.ShoppingCartModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the reply listener for all four models and as the pull-to-refresh listener for the cart
 * list.
 */
public class C0_ShoppingCartActivity extends BaseActivity implements
		BusinessResponse, XListViewCart.IXListViewListenerCart {

	private ImageView back;
	private XListViewCart xlistView;
	private C0_ShoppingCartAdapter shopCarAdapter;
	private ShoppingCartModel shoppingCartModel;
	private OrderModel orderModel;
	private AddressModel addressModel;
	/**
	 * Used both to look up whether a product is already a favorite and to create favorites.
	 */
	GoodDetailModel dataModel;

	/** 购物车 */
	private FrameLayout shop_car_null, shop_car_isnot;

	/** 中间控件 */
	private View footerView; // 底部赋值的栏目
	private RelativeLayout ct_shopping_rl_nknxy; // 你可能喜欢
	private ImageView ct_shopping_img_nknxy;
	private Gallery ct_shopping_gallery_nknxy;
	private TextView ct_shopping_tv_bianji;
	private RelativeLayout ct_shoppingcart_rl_qujiesuan; // 清算结点
	CheckBox ct_shoppingcart_checkb_qujiesuan_qx; // 全选按钮
	private TextView ct_shoppingcart_tv_qujiesuan_hj; // 合计
	private TextView ct_shoppingcart_tv_qujiesuan_bhyf; // 包含邮费
	private LinearLayout ct_shoppingcart_ll_qujiesuan_qjs; // 清结算
	private TextView ct_shoppingcart_tv_qujiesuan_qjs_num; // 商品的个数
	private RelativeLayout ct_shoppingcart_rl_shanchu; // 删除结点
	CheckBox ct_shoppingcart_checkb_shanchu_qx; // 删除模块全选按钮
	private TextView ct_shoppingcart_tv_shanchu_yrscj; // 已入收藏夹
	private TextView ct_shoppingcart_tv_shanchu_sc; // 删除

	private ArrayList<String> items = new ArrayList<String>();
	private ProgressDialog pd = null;

	/** 底部删除结点自动弹出 */
	private boolean ct_isEdit = false;
	/**
	 * Whether the recommendation gallery is shown; it starts true, and each tap on the gallery
	 * header flips it and shows or hides the gallery to match.
	 */
	boolean isclick = true;
	Resources resource;

	private MyDialog mDialog;// 提示框

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.c0_shopping_cart);

		// Runs before ct_OnClickListener, because every listener there is attached to a view
		// looked up here.
		ct_initfindViewById();
		shop_car_null = (FrameLayout) findViewById(R.id.shop_car_null);
		shop_car_isnot = (FrameLayout) findViewById(R.id.shop_car_isnot);
		resource = this.getBaseContext().getResources();

		xlistView = (XListViewCart) findViewById(R.id.shop_car_list);
		// Pull-up loading is off, so only pull-down refresh reaches this activity, through
		// onRefresh.
		xlistView.setPullLoadEnable(false);
		xlistView.setRefreshTime();
		// The id 1 is passed back to onRefresh and onLoadMore, and neither one reads it.
		xlistView.setXListViewListener(this, 1);

		addressModel = new AddressModel(this);
		addressModel.addResponseListener(this);

		ct_OnClickListener();

		shoppingCartModel = new ShoppingCartModel(this);
		shoppingCartModel.addResponseListener(this);
		// The first cart fetch; its reply takes the "/cart/list" branch of OnMessageResponse,
		// which calls setShopCart.
		shoppingCartModel.cartList();

		// 监听
		ct_messageHandle();

		orderModel = new OrderModel(this);
		orderModel.addResponseListener(this);

		dataModel = new GoodDetailModel(this);
		dataModel.addResponseListener(this);
	}

	/**
	 * Given to the adapter as parentHandler in setShopCart; row actions come back here as
	 * messages.
	 */
	public Handler messageHandler;

	private void ct_messageHandle() {

		messageHandler = new Handler() {
			public void handleMessage(Message msg) {
				// Remove request from a row, with the cart record id in arg1; nothing is deleted
				// until the user confirms.
				if (msg.what == C0_ShoppingCartAdapter.CART_CHANGE_REMOVE) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							C0_ShoppingCartActivity.this);
					builder.setTitle("提示！");
					builder.setMessage("你真的愿意舍弃此宝贝？");
					// The positive button only dismisses the dialog. The deletion is wired to the
					// negative button below.
					builder.setPositiveButton("取消",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int arg1) {
									dialog.dismiss();
								}
							});

					builder.setNegativeButton("确认",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int arg1) {

									// rec_id keeps the id of the last single-item removal.
									rec_id = msg.arg1;
									shoppingCartModel.deleteGoods(rec_id);
									// The size is read straight after the delete request. A size
									// of 1 is taken to mean the removed item was the last one, so
									// the empty-cart layout is shown without waiting for the
									// refreshed list.
									if (shoppingCartModel.goods_list.size() == 1) {
										shop_car_null.setVisibility(View.VISIBLE);
										shop_car_isnot.setVisibility(View.GONE);
										ct_shoppingcart_rl_qujiesuan
												.setVisibility(View.GONE);
										ct_shoppingcart_rl_shanchu
												.setVisibility(View.GONE);
										ct_shopping_tv_bianji
												.setVisibility(View.GONE);
									}
								}
							});

					AlertDialog dlg = builder.create();
					dlg.show();
				}
				// Quantity change: arg1 is the record id and arg2 the new quantity. The update
				// carries the current selection set, and then the list is requested again.
				if (msg.what == C0_ShoppingCartAdapter.CART_CHANGE_MODIFY) {
					int rec_id = msg.arg1;
					int new_number = msg.arg2;
					shoppingCartModel.updateGoods(rec_id, new_number,
							C0_ShoppingCartAdapter.delContactsIdSet);
					shoppingCartModel.cartList();
					shoppingCartModel.cartList();
				}

				// A row checkbox toggle that also changes selection on the server. arg1 == 1 sends
				// the same (1, 1) call as ct_checkbox_notall and unchecks both select-all boxes;
				// any other value sends (2, 2) as ct_checkbox_all does and checks them.
				if (msg.what == C0_ShoppingCartAdapter.CART_CHANGE_CHANGE3) {
					int fa = msg.arg1;
					if (fa == 1) {
						shoppingCartModel.checkboxGoods(1, 1,
								C0_ShoppingCartAdapter.delContactsIdSet,
								123456);
						ct_shoppingcart_checkb_shanchu_qx.setChecked(false);
						ct_shoppingcart_checkb_qujiesuan_qx
								.setChecked(false);

					} else {
						shoppingCartModel.checkboxGoods(2, 2,
								C0_ShoppingCartAdapter.delContactsIdSet,
								123456);
						ct_shoppingcart_checkb_shanchu_qx.setChecked(true);
						ct_shoppingcart_checkb_qujiesuan_qx.setChecked(true);
					}
				}

				// Same select-all box sync as the branch above, but with no request to the server.
				if (msg.what == C0_ShoppingCartAdapter.CART_CHANGE_CHANGE3_1) {
					int fa = msg.arg1;
					if (fa == 1) {
						ct_shoppingcart_checkb_shanchu_qx.setChecked(false);
						ct_shoppingcart_checkb_qujiesuan_qx
								.setChecked(false);
					} else {
						ct_shoppingcart_checkb_shanchu_qx.setChecked(true);
						ct_shoppingcart_checkb_qujiesuan_qx.setChecked(true);
					}
				}

				if (msg.what == C0_ShoppingCartAdapter.CART_CHANGE_CHANGE4) {
					// 显示是否被收藏
					int goods_id = msg.arg1;
					// collected is read in the "/goods" branch of OnMessageResponse once the
					// detail reply arrives.
					collect_goods_id = goods_id;
					// The collect decision is made only when the detail reply arrives, based on
					// its collected flag.
					dataModel.fetchGoodDetail(goods_id);
				}

			}
		};
	}

	/**
	 * Inflates the "you may like" footer with its gallery, adds it to the list, and makes the
	 * header row toggle the gallery and swap the arrow image.
	 */
	private void nikenengxiangyao() {
		footerView = LayoutInflater.from(this).inflate(
				R.layout.c0_shopping_cart_cell_gallery, null);

		ct_shopping_rl_nknxy = (RelativeLayout) footerView
				.findViewById(R.id.ct_shopping_rl_nknxy);
		ct_shopping_img_nknxy = (ImageView) footerView
				.findViewById(R.id.ct_shopping_img_nknxy);
		ct_shopping_gallery_nknxy = (Gallery) footerView
				.findViewById(R.id.ct_shopping_gallery_nknxy);
		xlistView.addFooterView(footerView);

		/* 给护你可能喜欢添加点击事件 */
		ct_shopping_rl_nknxy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// When the gallery is shown it is hidden and the arrow flips; otherwise it is
				// shown again.
				if (isclick) {
					isclick = false;
					ct_shopping_img_nknxy
							.setBackgroundResource(R.drawable.ct_jiantouyou);
					ct_shopping_gallery_nknxy.setVisibility(View.GONE);
				} else {
					isclick = true;
					ct_shopping_img_nknxy
							.setBackgroundResource(R.drawable.ct_jiantouxia);
					ct_shopping_gallery_nknxy.setVisibility(View.VISIBLE);

				}
			}
		});
	}

	/**
	 * Looks up the header and both bottom bars (checkout and delete), and sets the back button to
	 * close the screen with a slide animation.
	 */
	private void ct_initfindViewById() {
		back = (ImageView) this.findViewById(R.id.top_view_back);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// The transition override comes after finish so the closing uses the push-left
				// animations.
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

		ct_shopping_tv_bianji = (TextView) findViewById(R.id.ct_shopping_tv_bianji);
		// 底部的结算部分
		ct_shoppingcart_rl_qujiesuan = (RelativeLayout) findViewById(R.id.ct_shoppingcart_rl_qujiesuan);
		ct_shoppingcart_checkb_qujiesuan_qx = (CheckBox) findViewById(R.id.ct_shoppingcart_checkb_qujiesuan_qx);
		ct_shoppingcart_tv_qujiesuan_hj = (TextView) findViewById(R.id.ct_shoppingcart_tv_qujiesuan_hj);
		ct_shoppingcart_tv_qujiesuan_bhyf = (TextView) findViewById(R.id.ct_shoppingcart_tv_qujiesuan_bhyf);
		ct_shoppingcart_ll_qujiesuan_qjs = (LinearLayout) findViewById(R.id.ct_shoppingcart_ll_qujiesuan_qjs);
		ct_shoppingcart_tv_qujiesuan_qjs_num = (TextView) findViewById(R.id.ct_shoppingcart_tv_qujiesuan_qjs_num);
		// 设置结算模块的全选按钮
		ct_shoppingcart_checkb_qujiesuan_qx
				.setButtonDrawable(R.drawable.ct_selector_checkbox1);

		// 底部的删除部分
		ct_shoppingcart_rl_shanchu = (RelativeLayout) findViewById(R.id.ct_shoppingcart_rl_shanchu);
		ct_shoppingcart_checkb_shanchu_qx = (CheckBox) findViewById(R.id.ct_shoppingcart_checkb_shanchu_qx);
		ct_shoppingcart_tv_shanchu_yrscj = (TextView) findViewById(R.id.ct_shoppingcart_tv_shanchu_yrscj);
		ct_shoppingcart_tv_shanchu_sc = (TextView) findViewById(R.id.ct_shoppingcart_tv_shanchu_sc);
		// 设置删除模块的全选按钮
		ct_shoppingcart_checkb_shanchu_qx
				.setButtonDrawable(R.drawable.ct_selector_checkbox1);
	}

	/** 给控件添加点击事件 */
	private void ct_OnClickListener() {
		// 编辑的点击事件
		ct_shopping_tv_bianji.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String wancheng = resource.getString(R.string.manage2_over);
				String bianji = resource.getString(R.string.collect_compile);
				// Edit mode swaps the bottom checkout bar for the delete/favorite bar, and swaps
				// the header label between "edit" and "done".
				if (!ct_isEdit) {
					ct_isEdit = true;
					ct_shopping_tv_bianji.setText(wancheng);
					ct_shoppingcart_rl_qujiesuan.setVisibility(View.GONE);
					ct_shoppingcart_rl_shanchu.setVisibility(View.VISIBLE);
				} else {
					ct_isEdit = false;
					ct_shopping_tv_bianji.setText(bianji);
					ct_shoppingcart_rl_qujiesuan.setVisibility(View.VISIBLE);
					ct_shoppingcart_rl_shanchu.setVisibility(View.GONE);
				}

			}
		});

		// 底部结算的部分的全选框的点击事件
		ct_shoppingcart_checkb_qujiesuan_qx
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// isChecked already shows the state after the tap, so a checked box means
						// select all.
						if (ct_shoppingcart_checkb_qujiesuan_qx.isChecked()) {
							ct_checkbox_all();

						} else {
							ct_checkbox_notall();
						}
					}
				});

		// 结算
		ct_shoppingcart_ll_qujiesuan_qjs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checkout only fetches addresses here; the "/address/list" branch of
				// OnMessageResponse decides what screen opens next.
				addressModel.getAddressList();
			}
		});

		// 底部删除部分的全选框的点击事件
		ct_shoppingcart_checkb_shanchu_qx
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						if (ct_shoppingcart_checkb_shanchu_qx.isChecked()) {
							ct_checkbox_all();

						} else {
							ct_checkbox_notall();
						}
					}
				});

		// 底部的删除事件
		ct_shoppingcart_tv_shanchu_sc.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("你点击了删除");
				// The set holds cart record ids as strings; with none selected, a warning activity
				// opens instead of the dialog.
				if (C0_ShoppingCartAdapter.delContactsIdSet.size() != 0) {
					// 提示框
					final HashSet<String> set = C0_ShoppingCartAdapter.delContactsIdSet;
					mDialog = new MyDialog(C0_ShoppingCartActivity.this,
							"提示 ！", "您真愿意舍弃" + set.size() + "宝贝");
					mDialog.show();
					mDialog.positive.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialog.dismiss();

							// Sends one delete request per selected id. Each reply reloads the
							// list and selects all, so three selected items lead to three reloads.
							for (Iterator<String> iterator = set.iterator(); iterator
									.hasNext();) {
								shoppingCartModel
										.deleteGoods(Integer.valueOf(iterator
												.next()));
							}

							// If every item in the cart is selected, the empty-cart layout is
							// shown straight away.
							if (shoppingCartModel.goods_list.size() == set
									.size()) {
								shop_car_null.setVisibility(View.VISIBLE);
								shop_car_isnot.setVisibility(View.GONE);
								ct_shoppingcart_rl_qujiesuan
										.setVisibility(View.GONE);
								ct_shoppingcart_rl_shanchu
										.setVisibility(View.GONE);
								ct_shopping_tv_bianji.setVisibility(View.GONE);

							}
						}
					});
					mDialog.negative.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialog.dismiss();
						}
					});
				} else {
					// Opens ct_all_dialog_activity, passing the text as "title" and "context"
					// extras.
					Intent intent = new Intent(C0_ShoppingCartActivity.this,
							ct_all_dialog_activity.class);
					// 传数据
					Bundle bundle = new Bundle();
					bundle.putString("title", "警告！");
					bundle.putString("context", "亲爱的您必须选择删除商品");
					intent.putExtras(bundle);
					startActivity(intent);
				}

			}
		});

		// 底部收藏的事件
		ct_shoppingcart_tv_shanchu_yrscj
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						System.out.println("你点击了收场加");
						if (C0_ShoppingCartAdapter.delContactsIdSet.size() != 0) {
							// 提示框

							final HashSet<String> set = C0_ShoppingCartAdapter.delContactsIdSet;
							if (set.size() == 0) {
								ToastView toast = new ToastView(
										C0_ShoppingCartActivity.this,
										"亲！您必须选择宝贝才能收藏啦");
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							} else {

								// On confirm, each selected id string is parsed and passed to
								// collectCreate, one request each.
								mDialog = new MyDialog(
										C0_ShoppingCartActivity.this, "眼力好 ！",
										"您真有眼力！此" + set.size() + "个宝贝乃4s站极品");
								mDialog.show();
								mDialog.positive
										.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												mDialog.dismiss();

												for (Iterator<String> iterator = set
														.iterator(); iterator
														.hasNext();) {
													dataModel
															.collectCreate(Integer
																	.valueOf(iterator
																			.next()));
												}
											}
										});
								mDialog.negative
										.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												mDialog.dismiss();
											}
										});
							}
						} else {
							// Same warning activity as the delete case, with a different message.
							Intent intent = new Intent(
									C0_ShoppingCartActivity.this,
									ct_all_dialog_activity.class);
							// 传数据
							Bundle bundle = new Bundle();
							bundle.putString("title", "温馨提示！");
							bundle.putString("context", "亲爱的您未选择收藏商品");
							intent.putExtras(bundle);
							startActivity(intent);
						}

					}
				});

	}

	/**
	 * Chooses the empty or filled layout from the size of goods_list. With items present, it shows
	 * the checkout bar and edit button, fills in the total and count, and resets the selection.
	 */
	public void setShopCart() {
		if (shoppingCartModel.goods_list.size() == 0) {
			shop_car_null.setVisibility(View.VISIBLE);
			shop_car_isnot.setVisibility(View.GONE);
			ct_shoppingcart_rl_qujiesuan.setVisibility(View.GONE);
			ct_shopping_tv_bianji.setVisibility(View.GONE);
		} else {
			shop_car_isnot.setVisibility(View.VISIBLE);
			shop_car_null.setVisibility(View.GONE);
			ct_shoppingcart_rl_qujiesuan.setVisibility(View.VISIBLE);
			ct_shopping_tv_bianji.setVisibility(View.VISIBLE);

			// The adapter is built only once, on the first non-empty list, and keeps the list
			// reference it got then.
			if (shopCarAdapter == null) {
				shopCarAdapter = new C0_ShoppingCartAdapter(this,
						shoppingCartModel.goods_list);
			}
			// Every list refresh clears the shared selection set.
			if (C0_ShoppingCartAdapter.delContactsIdSet.size() != 0) {
				C0_ShoppingCartAdapter.delContactsIdSet.clear();
			}

			// The adapter is set again on each refresh, and the handler is attached to it so row
			// messages reach messageHandler.
			xlistView.setAdapter(shopCarAdapter);
			shopCarAdapter.parentHandler = messageHandler;
			ct_shoppingcart_tv_qujiesuan_hj
					.setText(shoppingCartModel.total.goods_price);
			// The count comes from ShoppingCartModel.getInstance(), while the total comes from
			// this activity's own model.
			ct_shoppingcart_tv_qujiesuan_qjs_num
					.setText("("
							+ ShoppingCartModel.getInstance().goods_num + ")");
		}
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
		// Chooses the handling from the ending of the request URL; a URL that matches no branch is
		// ignored.
		if (url.endsWith("/cart/list")) // 购物车列表
		{
			xlistView.stopRefresh();
			xlistView.setRefreshTime();

			setShopCart();
		} else if (url.endsWith("/cart/delete")) // 删除商品
		{
			// After each delete reply, the cart is reloaded and every row is selected again.
			shoppingCartModel.cartList();
			ct_checkbox_all();
		} else if (url.endsWith("/cart/update")) // 修改商品数量
		{
			// Update and checkbox replies only redraw the total and the item count.
			ct_shoppingcart_tv_qujiesuan_hj
					.setText(shoppingCartModel.total.goods_price);
			ct_shoppingcart_tv_qujiesuan_qjs_num
					.setText("("
							+ ShoppingCartModel.getInstance().goods_num + ")");
		} else if (url.endsWith("/cart/checkbox")) // 在购物车中选择商品
		{
			ct_shoppingcart_tv_qujiesuan_hj
					.setText(shoppingCartModel.total.goods_price);
			ct_shoppingcart_tv_qujiesuan_qjs_num
					.setText("("
							+ ShoppingCartModel.getInstance().goods_num + ")");
		} else if (url.endsWith("/flow/checkOrder")) // 检查购物车中商品，以确定下一步操作
		{


		}
		else if (url.endsWith("/goods")) {

			// If the product is already a favorite, only a toast is shown. Otherwise a favorite is
			// created for the goods id saved by the CHANGE4 message.
			if (dataModel.goodDetail.collected == 1) {
				ToastView toast = new ToastView(C0_ShoppingCartActivity.this,
						R.string.favorite_added);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				// 没有
				dataModel.collectCreate(collect_goods_id);
			}
		} 
		else if(url.endsWith("/address/list"))
		{
			  //获取地址
            	  if (addressModel.addressList.size() == 0)
                  {
                      // With no saved address, the user goes to the new-address screen instead of
                      // checkout.
                      Intent intent = new Intent(C0_ShoppingCartActivity.this, F1_NewAddressActivity.class);
                      startActivity(intent);
                      this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                  }
                  else
                  {
              		// Checkout opens only when something is selected. Request code 1 makes
              		// onActivityResult reload the cart when checkout returns.
              		if (C0_ShoppingCartAdapter.delContactsIdSet.size() != 0) {
                        {
                      	  Intent intent = new Intent(C0_ShoppingCartActivity.this, C1_CheckOutActivity.class);
                            Bundle bundle = new Bundle();
                            ArrayList list = new ArrayList();
                            // The whole selection set goes in as the single element of the list
                            // stored under "list".
                            list.add(C0_ShoppingCartAdapter.delContactsIdSet);
                            bundle.putParcelableArrayList("list", list);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 1);
                        }
              		}else
              		{
              		
              			Intent intent = new Intent(C0_ShoppingCartActivity.this,
 							ct_all_dialog_activity.class);
 					// 传数据
 					Bundle bundle = new Bundle();
 					bundle.putString("title", "温馨提示！");
 					bundle.putString("context", "亲爱的你必须选择一样商品");
 					intent.putExtras(bundle);
 					startActivity(intent);
              		}
                  }

		}else if (url.endsWith("/order/pay"))
		{
			// The reply's "data" string is passed as the "html" extra. If that key is missing, the
			// exception is printed and the page opens without the extra.
			Intent intent = new Intent(this, PayWebActivity.class);
			String data;
			try {
				data = jo.getString("data").toString();
				intent.putExtra("html", data);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			startActivity(intent);

		}

	}

	/**
	 * onRefresh下拉刷新
	 */
	@Override
	public void onRefresh(int id) {
		// Pull-down refresh reloads the cart and selects every row.
		shoppingCartModel.cartList();
		ct_checkbox_all();
	}

	/**
	 * onLoadMore上拉加载
	 */
	@Override
	public void onLoadMore(int id) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1, which comes from checkout, leads to the reload and select-all.
		Resources resource = this.getBaseContext().getResources();
		String pay_success = resource.getString(R.string.successful_operation);
		String whether_pay = resource.getString(R.string.pay_or_not);
		String exit_pay = resource.getString(R.string.personal_center);
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			shoppingCartModel.cartList();
			ct_checkbox_all();
		}
	}

	/** 全选 */
	private void ct_checkbox_all() {
		// Marks every row index as selected in ct_isSelected (for three items, keys 0, 1 and 2 are
		// set to true) and sends the (2, 2) select call. The id set itself is not filled here.
		int temp = shoppingCartModel.goods_list.size();

		for (int i = 0; i < shoppingCartModel.goods_list.size(); i++) {

			C0_ShoppingCartAdapter.ct_isSelected.put(i, true);

		}
		shoppingCartModel.checkboxGoods(2, 2,
				C0_ShoppingCartAdapter.delContactsIdSet, 123456);

		// The adapter is null until the first non-empty cart list, so the redraw is skipped before
		// then.
		if (shopCarAdapter != null) {

			shopCarAdapter.notifyDataSetChanged();
		}

	}

	/** 全不选 */
	private void ct_checkbox_notall() {
		for (int i = 0; i < shoppingCartModel.goods_list.size(); i++) {
			C0_ShoppingCartAdapter.ct_isSelected.put(i, false);
		}
		// The set is cleared before the request, so the (1, 1) call is sent with an empty set.
		C0_ShoppingCartAdapter.delContactsIdSet.clear();
		shoppingCartModel.checkboxGoods(1, 1,
				C0_ShoppingCartAdapter.delContactsIdSet, 123456);
		if (shopCarAdapter != null) {
			shopCarAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The record id of the last single-item removal, set in the REMOVE dialog.
	 */
	private Integer rec_id;

	/**
	 * The goods id from the latest CHANGE4 message, read when the "/goods" reply arrives.
	 */
	private int collect_goods_id;

	public void onResume() {
		super.onResume();
		// Page start and resume are reported only when an analytics key exists; onPause checks the
		// same condition, so starts and ends stay paired.
		if (EcmobileManager.getUmengKey(this) != null) {
			MobclickAgent.onPageStart("ShopCart");
			MobclickAgent.onResume(this, EcmobileManager.getUmengKey(this), "");
		}
	}

	public void onPause() {
		super.onPause();
		if (EcmobileManager.getUmengKey(this) != null) {
			MobclickAgent.onPageEnd("ShopCart");
			MobclickAgent.onPause(this);
		}
	}
}
