/*
 * Shopping cart that holds CartItem lines for both products and bouquets, with a cached subtotal,
 * a flat discount, and per-line charges computed on demand. Each method that adds, removes or
 * changes a quantity recomputes totalPrice from CartItems.getTotalPrice. Address and date updates
 * leave totalPrice alone. Product lines are matched by product id and bouquets by bouquet id plus
 * type, so adding a match again raises its quantity instead of adding a new line. The grand total
 * is the subtotal plus service and midnight charges, minus the discount.
 */
package com.quameno.model;

import com.quameno.BaseActivity;

import java.util.Map;

public class Cart {

    public static final String PRODUCT_PRICE = "product_price";
    public static final String PRODUCT_IMAGE = "product_image";
    public static final String PRODUCT_NAME = "product_name";

    public static final String ACTIVE_STATUS = "active_status";
    /**
     * New lines are inserted at index 0, so the index paths used by the update methods count from
     * the most recently added line.
     */
    private CartItems items = new CartItems();
    /**
     * Cached subtotal. It is refreshed from items after each add, remove or quantity change, and
     * setTotalPrice can overwrite it directly.
     */
    private int totalPrice = 0;
    /**
     * Amount subtracted as-is in getGrandTotalPrice, set through setCupon.
     */
    private int discount = 0;

    public Cart() {
        totalPrice = 0;
    }

    /**
     * Returns this for chaining. Adding product 7 twice leaves a single line whose quantity went
     * up by one.
     */
    public Cart addItem(CartItem cartItem) {
        try {
            int indexPath = itemIndexInCartList(cartItem);
            if (indexPath == -1) { //item not found, add item
                System.out.println("Cart.addItem added");
                items.add(0, cartItem);
            } else { //otherwise increase the quantity
                // Always steps the existing line's quantity by one. The incoming item's own
                // quantity is not used when it matches a line.
                int nextQuantity = items.get(indexPath).getQuantity() + 1;
                this.updateQuantityAtIndexPath(indexPath, nextQuantity);

            }

            this.totalPrice = items.getTotalPrice();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return this;

    }

    /**
     * Returns the first matching index, or -1. Lines that are not bouquets and have no product id
     * are never matched, so they always become new lines. Any exception during matching, such as a
     * null bouquet id or type, is printed and also yields -1.
     */
    public int itemIndexInCartList(CartItem cartItem) {
        int indexPath = -1;
        try {
            Integer itemId = cartItem.getProductIdOfCartItem();
            if (itemId == null) {//If itemId is null, it is in bouquet else in product

                if (cartItem.getType() == CartItem.Type.BOUQUET) {
                    for (int i = 0; i < items.size(); ++i) {
                        CartItem item = items.get(i);
                        // Product lines, which have no bouquet, are skipped. A match needs an
                        // equal bouquetid and the same type ignoring case, so id 5 "Ready" matches
                        // id 5 "ready".
                        if (item.getBouquetItem() != null
                                && item.getBouquetItem().getBouquetid().equals(cartItem.getBouquetItem().getBouquetid())
                                &&
                                cartItem.getBouquetItem().getBouquettype().equalsIgnoreCase(item.getBouquetItem().getBouquettype())
                        ) {
                            indexPath = i;
                            break;
                        }
                    }

                }
            } else { //product item
                for (int i = 0; i < items.size(); ++i) {
                    CartItem item = items.get(i);
                    if (item.getProductIdOfCartItem() != null) {
                        // Uses equals because boxed Integers outside the small cached range are
                        // separate objects, so == could fail for equal ids.
                        if (item.getProductIdOfCartItem().equals(cartItem.getProductIdOfCartItem())) {
                            indexPath = i;
                            break;
                        }
                    }

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return indexPath;
    }

    /**
     * indexPath must lie from 0 to size minus one. An index at or past size raises
     * IllegalArgumentException, while a negative index fails inside the list lookup.
     */
    public Cart updateQuantityAtIndexPath(int indexPath, int quantity) {
        if (indexPath >= items.size()) {
            throw new IllegalArgumentException("Index could not be found");
        }

        this.items.get(indexPath).setQuantity(quantity);
        this.totalPrice = items.getTotalPrice();
        return this;
    }

    /**
     * Does not refresh totalPrice, because the address affects only calculateTotalTax, which is
     * recomputed on every call.
     */
    public Cart updateAddressAtIndexPath(int indexPath, AddressItem address) {

        if (indexPath >= items.size()) {
            throw new IllegalArgumentException("Index could not be found");
        }
        CartItem item = this.items.get(indexPath);
        item.setDeliveryAddress(address);
        return this;
    }

    public Cart updateDeliveryDateAtIndexPath(int indexPath, String deliveryDate) {

        if (indexPath >= items.size()) {
            throw new IllegalArgumentException("Index could not be found");
        }

        this.items.get(indexPath).setDeliveryDate(deliveryDate);
        return this;
    }

    /**
     * Returns the live list itself, so edits made through it do not refresh totalPrice.
     */
    public CartItems getItems() {
        return this.items;
    }

    /**
     * For example, a subtotal of 500 with line charges of 60 and a discount of 50 gives 510.
     */
    public int getGrandTotalPrice() {
        return this.totalPrice + calculateTotalTax() - getDiscount();
    }

    public int getTotalPrice() {
        return this.totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Sums line charges without multiplying by quantity. A service charge counts only when the
     * line has a delivery address, and null counts as 0. The midnight charge counts only when
     * midnight delivery is on. For example, one line with an address, charge 40 and midnight 20,
     * plus one line without an address, gives 60.
     */
    public int calculateTotalTax() {
        int tax = 0;
        try {
            for (int i = 0; i < items.size(); i++) {
                CartItem item = items.get(i);
                int serviceCharges =
                        item.getDeliveryAddress() != null ?
                                (item.getServiceCharge() != null ?
                                        item.getServiceCharge() : 0) : 0;

                int midnightCharge = item.isMidnightDelivery() ? item.getMidnightDeliveryCharge() : 0;

                tax += serviceCharges + midnightCharge;

            }
        } catch (Exception e) {
            BaseActivity.reportException(e);
        }
        return tax;
    }

    public void setCupon(int discount) {
        this.discount = discount;
    }

    public int getDiscount() {
        return this.discount;
    }

    /**
     * Returns the same stored discount as getDiscount, with no percentage conversion.
     */
    public int getDiscountInpercent() {
        return this.discount;
    }

    public Cart removeItemAtIndexPath(int indexPath) {
        if (indexPath >= items.size()) {
            throw new IllegalArgumentException("Index could not be found");
        }

        items.remove(indexPath);

        this.totalPrice = items.getTotalPrice();

        return this;
    }

    /**
     * Removes every line of the same type with the same product or bouquet id. Bouquets are
     * matched by id alone, so lines of that bouquet in different types all go. The ids are unboxed
     * to int, so a null id throws, and that exception is not caught here.
     */
    public Cart removeCartItem(CartItem item) {
        int checkingId;
        if (item.getType().equals(CartItem.Type.PRODUCT))
            checkingId = item.getProductItem().getProductid();
        else
            checkingId = item.getBouquetItem().getBouquetid();

        // Walks backwards so that each removal does not shift indexes that have not been visited
        // yet.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!items.get(i).getType().equals(item.getType()))
                continue;
            if (items.get(i).getType().equals(CartItem.Type.PRODUCT)) {
                if (checkingId == items.get(i).getProductItem().getProductid())
                    items.remove(i);
            } else if (checkingId == items.get(i).getBouquetItem().getBouquetid())
                items.remove(i);

        }
        this.totalPrice = items.getTotalPrice();
        return this;
    }

    public Cart removeAllCartItems() {
        items.clear();
        this.totalPrice = items.getTotalPrice();
        return this;
    }

    /**
     * Selects the lines that have a product id, in cart order. The new list holds the same
     * CartItem objects, not copies.
     */
    public CartItems getProductTypeCartItems() {
        CartItems productCartItems = new CartItems();
        for (int i = 0; i < this.items.size(); ++i) {
            if (this.items.get(i).getProductIdOfCartItem() != null) {
                productCartItems.add(this.items.get(i));
            }
        }

        return productCartItems;
    }

    /**
     * Replaces each line's product data with the entry in productDetails keyed by its product id.
     * It does nothing when items is empty or when the sizes differ, for example 3 lines against 2
     * fetched products, or two lines that share one product id. It does not refresh totalPrice.
     */
    public void resetProductData(CartItems items, Map<Integer, ProductItem> productDetails) {

        try {
            if (items.size() == 0)
                return;

            if (items.size() != productDetails.size())
                return;

            for (int i = 0; i < items.size(); ++i) {
                CartItem item = items.get(i);
                // A line whose id is absent from the map is passed null.
                ProductItem productItem = productDetails.get(item.getProductIdOfCartItem());
                item.resetProductItem(productItem);
            }

        } catch (Exception e) {

            BaseActivity.reportException(e);
        }


    }

    /**
     * Returns the lines that are not out of stock, as the same objects and in cart order. If an
     * exception occurs, the lines collected so far are returned.
     */
    public CartItems getItemListHavingInStock() {
        CartItems chartItemsInList = new CartItems();
        try {
            for (int i = 0; i < this.items.size(); ++i) {
                if (!this.items.get(i).isOutOfStock()) {
                    chartItemsInList.add(this.items.get(i));
                }
            }
        } catch (Exception e) {

            BaseActivity.reportException(e);
        }

        return chartItemsInList;
    }


    /**
     * Complement of getItemListHavingInStock, so each line falls into exactly one of the two lists
     * unless isOutOfStock throws.
     */
    public CartItems getItemsThatOutOfStock() {
        CartItems itemsOutOfStock = new CartItems();
        try {
            for (int i = 0; i < this.items.size(); ++i) {
                if (this.items.get(i).isOutOfStock()) {
                    itemsOutOfStock.add(this.items.get(i));
                }
            }
        } catch (Exception e) {

            BaseActivity.reportException(e);
        }


        return itemsOutOfStock;
    }


}
