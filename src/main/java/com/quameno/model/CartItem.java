/*
 * Holds one cart line that wraps either a bouquet or a single product, along with its quantity,
 * pricing, delivery address, date, note and midnight-delivery details. Each constructor fixes the
 * type, copies the unit price from the wrapped item and sets price to unit price times quantity.
 * setQuantity and resetProductItem recompute price the same way, so price keeps pace with
 * quantity. getProductIdOfCartItem and getServiceCharge pick their source from the stored type and
 * from whether an explicit charge was set.
 */
package com.quameno.model;

public class CartItem {
	private boolean isOutOfStock;
	private int quantity = 1;
	private int price;
	private BouquetItem bouquetItem;
    private Integer productIdOfTheBouquet;
	private ProductItem productItem;
	private AddressItem deliveryAddress;
	private Type type;
	private String deliveryDate;
	private int unitPrice;
	private String note;
	private int midnightDeliveryCharge = 0;
	private boolean isMidnightDelivery;
	/**
	 * Null means no charge was set on this line, so getServiceCharge reads it from the delivery
	 * address instead.
	 */
	Integer serviceCharge = null;

	// region Initializing _______________________________________________________________
	public CartItem(BouquetItem bouquetItem, Integer productIdOfTheBouquet) {
		// A bouquet's product id is not read from the bouquet item, so the caller passes it in and
		// getProductIdOfCartItem returns it. The line is marked out of stock only when the
		// bouquet's active flag is 0; any other value leaves the flag false.
		this.bouquetItem = bouquetItem;
        this.productIdOfTheBouquet = productIdOfTheBouquet;

		if (bouquetItem.getIsactive() == 0) {
			isOutOfStock = true;
		}

		type = Type.BOUQUET;

		deliveryDate = "";
		unitPrice = bouquetItem.getTotalprice();
		quantity = 1;
		// Example: a bouquet total price of 500 gives unitPrice 500 and price 500 at quantity 1.
		price = unitPrice * quantity;
	}

	public CartItem(ProductItem productItem) {
		this.productItem = productItem;
		isOutOfStock = !productItem.isIsactive();
		type = Type.PRODUCT;

		deliveryDate = "";
		unitPrice = productItem.getPrice();
		quantity = 1;
		price = unitPrice * quantity;
	}

	/**
	 * Swaps in a fresh product but keeps the current quantity, so price becomes the new unit price
	 * times the existing quantity, e.g. 120 × 3 = 360.
	 */
	public void resetProductItem(ProductItem productItem) {
		this.productItem = productItem;
		isOutOfStock = !productItem.isIsactive();
		type = Type.PRODUCT;
		unitPrice = productItem.getPrice();
		price = unitPrice * quantity;
	}
	// endregion


	public Integer getProductIdOfCartItem() {
		// Bouquet lines return the id given at construction; every other line reads the id from
		// its product item.
		if (type == Type.BOUQUET) {
			return productIdOfTheBouquet;
		} else {
			return productItem.getProductid();
		}
	}

	// region Getters/Setters _____________________________________________________________
	public boolean isOutOfStock() {
		return isOutOfStock;
	}

	public void setOutOfStock(boolean outOfStock) {
		isOutOfStock = outOfStock;
	}

	public int getQuantity() {
		return quantity;
	}

	/**
	 * Recomputes price at once, e.g. unit price 250 with quantity 2 gives 500; no range check is
	 * made on quantity.
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
		price = unitPrice * quantity;
	}

	public int getPrice() {
		return price;
	}

	public Type getType() {
		return type;
	}

	public BouquetItem getBouquetItem() {
		return bouquetItem;
	}

	public ProductItem getProductItem() {
		return productItem;
	}

	public AddressItem getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(AddressItem deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public String getDeliveryDateDbFormat() {
        return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getMidnightDeliveryCharge() {
		return midnightDeliveryCharge;
	}

	public void setMidnightDeliveryCharge(int midnightDeliveryCharge) {
		this.midnightDeliveryCharge = midnightDeliveryCharge;
	}

	public boolean isMidnightDelivery() {
		return isMidnightDelivery;
	}

	public void setMidnightDelivery(boolean isMidnightDelivery) {
		this.isMidnightDelivery = isMidnightDelivery;
	}

	public void setServiceCharge(Integer serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	/**
	 * An explicit charge wins, even zero; only null falls back to the delivery address, which must
	 * then be set.
	 */
	public Integer getServiceCharge() {
		return serviceCharge != null? serviceCharge : getDeliveryAddress().getService_charge();
	}

	// endregion

	// region Enums _______________________________________________________________________
	public enum Type {
		PRODUCT,
		BOUQUET
	}
	// endregion
}
