/*
 * Reads and writes player balances in the MySQL table money, keyed by UUID, through the shared
 * connection MySQL.con, and reports each outcome to the sending player in German or English
 * according to Main.language. getMoney is the lookup the other methods start from, and its -1
 * result marks a player without a row. setMoney inserts a row for unknown players and otherwise
 * enforces the range 0 to 2000000000 before updating. addMoney checks the sum against the same
 * limit, and removeMoney only computes a target and delegates to setMoney, so its checks and
 * messages apply. A language other than DE or EN sends no message.
 */
package de.galtanex.economysystem.money;

import de.galtanex.economysystem.main.Main;
import de.galtanex.economysystem.messages.DE_Messages;
import de.galtanex.economysystem.messages.EN_Messages;
import de.galtanex.economysystem.mysql.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MoneyAPI {

	/**
	 * Returns the value column of the matching row, or -1 both when no row exists and when the
	 * query throws, so callers see the same result in the two cases.
	 */
	public static int getMoney(UUID uuid) {
		try (PreparedStatement ps = MySQL.con.prepareStatement("SELECT * FROM money WHERE uuid = ?")) {
			ps.setString(1, uuid.toString());
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				return rs.getInt("value");
			} else {
				return -1;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return -1;
	}
	 
	public static void setMoney(UUID uuid, int amount, Player sendingPlayer) {
		// For a player without a row the amount is inserted as given, without the range checks or
		// the confirmation message of the update path.
		if (getMoney(uuid) == -1) {
			// The stored player name comes from Bukkit's offline player record for this UUID.
			String playername = Bukkit.getOfflinePlayer(uuid).getName();
			
			try (PreparedStatement ps = MySQL.con.prepareStatement("INSERT INTO money(playername, uuid, value) VALUES (?, ?, ?)")) {
				ps.setString(1, playername);
				ps.setString(2, uuid.toString());
				ps.setInt(3, amount);
				ps.executeUpdate();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			if (amount < 0) {
				if (Main.language.equals("DE")) {
					 DE_Messages.min_zero_api(sendingPlayer);
					 return;
				 } else if (Main.language.equals("EN")) {
					 EN_Messages.min_zero_api(sendingPlayer);
					 return;
				 } else {
					 return;
				 }
			} else if (amount > 2000000000) {
				if (Main.language.equals("DE")) {
					DE_Messages.max_value(sendingPlayer);
					return;
				} else if (Main.language.equals("EN")) {
					EN_Messages.max_value(sendingPlayer);
					return;
				} else {
					return;
				}
			}
			try (PreparedStatement ps = MySQL.con.prepareStatement("UPDATE money SET value = ? WHERE uuid = ?")) {
				ps.setInt(1, amount);
				ps.setString(2, uuid.toString());
				ps.executeUpdate();
			} catch (SQLException e) {
				e.printStackTrace();
				// Returning here means the confirmation message is sent only after the update has
				// succeeded.
				return;
			}
			
			if (Main.language.equals("DE")) {
				DE_Messages.set_message(sendingPlayer, Bukkit.getOfflinePlayer(uuid), amount);
			} else if (Main.language.equals("EN")) {
				EN_Messages.set_message(sendingPlayer, Bukkit.getOfflinePlayer(uuid), amount);
			}
		}
	}
	
	public static void addMoney(UUID uuid, int amount, Player sendingPlayer) {
		int before = getMoney(uuid);
		// Zero and negative amounts are rejected with the min_one message and nothing is written.
		if (amount >= 1) {
			if (before < 2000000000) {
				// compared as long so a large amount cannot overflow past the limit
				if (((long) before + amount) < 2000000000) {
					try (PreparedStatement ps = MySQL.con.prepareStatement("UPDATE money SET value = ? WHERE uuid = ?")) {
						// The int sum cannot overflow here because the long comparison above has
						// already proved it below the limit.
						ps.setInt(1, before + amount);
						ps.setString(2, uuid.toString());
						ps.executeUpdate();
						if (Main.language.equals("DE")) {
							DE_Messages.add_message(sendingPlayer, Bukkit.getOfflinePlayer(uuid), amount);
						} else if (Main.language.equals("EN")) {
							EN_Messages.add_message(sendingPlayer, Bukkit.getOfflinePlayer(uuid), amount);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				} else {
					// Example: a balance of 1999999990 plus 20 gives 2000000010, which is not
					// below the limit, so the player gets max_value and the balance is unchanged.
					if (Main.language.equals("DE")) {
						 DE_Messages.max_value(sendingPlayer);
						 return;
					 } else if (Main.language.equals("EN")) {
						 EN_Messages.max_value(sendingPlayer);
						 return;
					 } else {
						 return;
					 }
				}
			} else {
				if (Main.language.equals("DE")) {
					 DE_Messages.max_value(sendingPlayer);
					 return;
				 } else if (Main.language.equals("EN")) {
					 EN_Messages.max_value(sendingPlayer);
					 return;
				 } else {
					 return;
				 }
			}
		} else {
			if (Main.language.equals("DE")) {
				DE_Messages.min_one_api(sendingPlayer);
			} else if (Main.language.equals("EN")) {
				EN_Messages.min_one_api(sendingPlayer);
			}
		}
	}
	
	/**
	 * With all set, the amount is ignored and the balance becomes 0. Otherwise an existing balance
	 * of 50 minus 80 asks setMoney for -30, which it rejects with min_zero_api.
	 */
	public static void removeMoney(UUID uuid, int amount, Player sendingPlayer, boolean all) {
		int before = getMoney(uuid);
		if (!all) {
			setMoney(uuid, before - amount, sendingPlayer);
		} else {
			setMoney(uuid, 0, sendingPlayer);
		}
	}
	
}
