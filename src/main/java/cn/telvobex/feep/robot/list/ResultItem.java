/*
 * Immutable result row built through its Builder; any field left unset on the builder stays null.
 * getSequenceAsInt gives the sequence as a number or -1.
 */
package cn.telvobex.feep.robot.list;

import cn.telvobex.feep.robot.RobotContract;

public class ResultItem {

	public final String sendUser;
	public final String sequence;
	public final String sendUserImg;
	public final String itemId;
	public final RobotContract.MessageCallback module;

	private ResultItem(Builder builder) {
		sendUser = builder.sendUser;
		sequence = builder.sequence;
		sendUserImg = builder.sendUserImg;
		itemId = builder.itemId;
		module = builder.module;
	}

	public int getSequenceAsInt() {
		try {
			// Integer.valueOf throws on null or non-numeric text: "7" gives 7, while "7a" or null
			// gives -1, which can't be told apart from a real sequence of -1.
			return Integer.valueOf(sequence);
		} catch (Exception e) {
			return -1;
		}
	}

	public static class Builder {
		private String sendUser;
		private String sequence;
		private String sendUserImg;
		private String itemId;
		private RobotContract.MessageCallback module;

		public Builder setSendUser(String sendUser) {
			this.sendUser = sendUser;
			return this;
		}

		public Builder setSequence(String sequence) {
			this.sequence = sequence;
			return this;
		}

		public Builder setSendUserImg(String sendUserImg) {
			this.sendUserImg = sendUserImg;
			return this;
		}

		public Builder setItemId(String itemId) {
			this.itemId = itemId;
			return this;
		}

		public Builder setModule(RobotContract.MessageCallback module) {
			this.module = module;
			return this;
		}

		/**
		 * Each call builds a new item from the builder's current values, so one builder can
		 * produce several items.
		 */
		public ResultItem build() {
			return new ResultItem(this);
		}
	}

}
