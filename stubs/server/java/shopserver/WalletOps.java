// Stands in for the shop's server: wallets, bills, transfers, withdrawals, top-ups, bank cards, commissions and PV (ApplyCash, BankCard, Commission, PVRecord, Remitting, WalletBill, WalletExchange web services).
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A member's balance per wallet type lives in "Wallets" ({MemberCode, WalletType, Amount}); every
 * change writes a row of "WalletBills". "WalletTypes" names the types and the Balance field of each.
 */
final class WalletOps {

    static void register(Map<String, ShopServer.Op> ops) {
        String a = "ApplyCashWebService/", b = "BankCardWebService/", r = "RemittingWebService/", x = "WalletExchangeWebService/";
        ops.put(a + "GetMemberBalance", WalletOps::balance);
        ops.put(a + "GetApplyCashBankCard", WalletOps::bankCards);
        ops.put(a + "SaveApplyCashOrder", WalletOps::applyCash);
        ops.put(a + "Query", WalletOps::applyCashes);
        ops.put(a + "InvalidOrder", WalletOps::cancelApplyCash);
        ops.put(b + "GetBankCard", WalletOps::bankCards);
        ops.put(b + "Save", WalletOps::saveBankCard);
        ops.put(b + "IsValidBankCard", WalletOps::dropBankCard);
        ops.put(b + "GetBank", c -> c.list(Call.ok(""), "Banks", c.store.rows("Banks")));
        ops.put("CommissionWebService/Query", WalletOps::commissions);
        ops.put("CommissionWebService/QueryRangeCommission", WalletOps::rangeCommissions);
        ops.put("PVRecordWebService/Query", c -> c.page(Call.ok(""), "DepartmentPVs", dated(c, "DepartmentPVs", "StartDate", "endTime")));
        ops.put(r + "QueryRemittingList", WalletOps::remittings);
        ops.put(r + "QueryCompanyBankAccount", c -> c.list(Call.ok(""), "CompanyBankAccounts", CatalogOps.valid(c.store.rows("CompanyBankAccounts"))));
        ops.put(r + "SaveRemitting", WalletOps::saveRemitting);
        ops.put(r + "GetRemittingById", WalletOps::remitting);
        ops.put(r + "InvalidOrder", WalletOps::cancelRemitting);
        ops.put(r + "GetRemittingType", c -> c.list(Call.ok(""), "RemittingTypes", c.store.rows("RemittingTypes")));
        ops.put("WalletBillWebService/GetWalletBalance", WalletOps::walletBalances);
        ops.put("WalletBillWebService/Query", WalletOps::bills);
        ops.put(x + "Query", c -> exchanges(c, c.param("exchangeType").equals("0") ? "" : c.param("exchangeType"), "", "endTime"));
        ops.put(x + "QueryWalletExchangeOrderList", c -> exchanges(c, "", c.param("walletType"), "endDate"));
        ops.put(x + "SaveWalletExchangeOrder", WalletOps::exchange);
        ops.put(x + "GetWalletExchangeType", c -> c.list(Call.ok(""), "WalletExchangeTypes", c.store.rows("WalletExchangeTypes")));
    }

    // ---- balances and bills ----

    /** The member's wallet row of a type (made with 0 when missing). */
    static JsonObject wallet(Store s, String member, String type) {
        for (JsonObject w : s.rows("Wallets")) {
            if (member.equals(Store.str(w, "MemberCode")) && type.equals(Store.str(w, "WalletType"))) return w;
        }
        JsonObject w = new JsonObject();
        w.addProperty("MemberCode", member);
        w.addProperty("WalletType", type);
        w.addProperty("Amount", "0.00");
        s.rows("Wallets").add(w);
        return w;
    }

    static String typeName(Store s, String type) {
        return Store.str(s.find("WalletTypes", "WalletType", type), "WalletTypeName");
    }

    /** Adds amount (negative: takes it, refused when the balance is short) to a wallet and writes the bill. */
    static boolean move(Store s, String member, String type, double amount, String billType, String billTypeName, String otherCode) {
        JsonObject w = wallet(s, member, type);
        double balance = OrderOps.round(OrderOps.num(w, "Amount") + amount);
        if (balance < 0) return false;
        w.addProperty("Amount", OrderOps.money(balance));
        JsonObject b = new JsonObject();
        b.addProperty("WalletBillId", OrderOps.nextId(s, "WalletBills", "WalletBillId"));
        b.addProperty("WalletBillCode", "B" + OrderOps.newCode(s));
        b.addProperty("MemberCode", member);
        Member m = s.member(member);
        b.addProperty("MemberName", m == null ? "" : m.get("FullName"));
        b.addProperty("Amount", OrderOps.money(amount));
        b.addProperty("BillType", billType);
        b.addProperty("BillTypeName", billTypeName);
        b.addProperty("WalletType", type);
        b.addProperty("WalletTypeName", typeName(s, type));
        b.addProperty("WalletName", typeName(s, type));
        b.addProperty("Remark", billTypeName + " " + otherCode);
        b.addProperty("OtherBillCode", otherCode);
        b.addProperty("CurrentBalance", OrderOps.money(balance));
        b.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
        s.rows("WalletBills").add(b);
        return true;
    }

    /** c.Balances[0]: each wallet under its Balance field (BonusBalance, ...) with its name (...Name). */
    static JsonObject balance(Call c) {
        Member m = c.member();
        JsonObject b = new JsonObject();
        b.addProperty("MemberCode", m.code());
        b.addProperty("MemberName", m.get("FullName"));
        for (JsonObject t : c.store.rows("WalletTypes")) {
            b.addProperty(Store.str(t, "Field"), Store.str(wallet(c.store, m.code(), Store.str(t, "WalletType")), "Amount"));
            b.addProperty(Store.str(t, "Field") + "Name", Store.str(t, "WalletTypeName"));
        }
        return c.list(Call.ok(""), "Balances", Collections.singletonList(b));
    }

    /** c.WalletBalances: every wallet type with the member's amount. */
    static JsonObject walletBalances(Call c) {
        String member = c.member().code();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : c.store.rows("WalletTypes")) {
            JsonObject r = OrderOps.copy(t, "WalletType", "WalletTypeName");
            r.addProperty("Amount", Store.str(wallet(c.store, member, Store.str(t, "WalletType")), "Amount"));
            rows.add(r);
        }
        return c.list(Call.ok(""), "WalletBalances", rows);
    }

    /** The member's bills, newest first, by wallet type ("" or "0": all), bill code, bill type and dates: c.WalletBills. */
    static JsonObject bills(Call c) {
        String type = c.param("walletType").equals("0") ? "" : c.param("walletType");
        String end = c.param("endTime").isEmpty() ? "endDate" : "endTime";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : dated(c, "WalletBills", "CreationTime", end)) {
            if ((type.isEmpty() || type.equals(Store.str(b, "WalletType"))) && Store.str(b, "WalletBillCode").contains(c.param("walletBillCode"))
                    && (c.param("billType").isEmpty() || c.param("billType").equals(Store.str(b, "BillType")))) rows.add(b);
        }
        return c.page(Call.ok(""), "WalletBills", rows);
    }

    /** The member's rows of a table whose date field lies within startDate..(endField), newest first. */
    static List<JsonObject> dated(Call c, String table, String dateField, String endField) {
        String member = c.member().code();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.store.rows(table)) {
            if (member.equals(Store.str(r, "MemberCode")) && OrderOps.inDates(Store.str(r, dateField), c.param("startDate"), c.param(endField))) rows.add(r);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, dateField)).reversed());
        return rows;
    }

    // ---- transfers ----

    /**
     * Moves an amount from the member's wallet to another member's (or, for a type with ToSelf, to the
     * member's other wallet) as the exchange type says; the old app sends no type (type "0"). Writes bills on both sides.
     */
    static JsonObject exchange(Call c) {
        Member m = c.member();
        String typeCode = c.param("exchangeType").isEmpty() ? "0" : c.param("exchangeType");
        JsonObject type = c.store.find("WalletExchangeTypes", "WalletExchangeType", typeCode);
        if (type == null) return Call.fail(1, "转账类型有误");
        double amount = OrderOps.round(parseAmount(c.param("amount")));
        if (amount <= 0) return Call.fail(1, "请输入正确的金额");
        boolean self = OrderOps.yes(type, "ToSelf");
        Member to = self ? m : c.store.member(c.param("toMemberCode").trim());
        if (to == null) return Call.fail(1, "收款会员不存在");
        if (!self && to == m) return Call.fail(1, "不能转账给自己");
        String code = "E" + OrderOps.newCode(c.store);
        if (!move(c.store, m.code(), Store.str(type, "FromWalletType"), -amount, "3", "转账转出", code)) {
            return Call.fail(1, typeName(c.store, Store.str(type, "FromWalletType")) + "余额不足");
        }
        move(c.store, to.code(), Store.str(type, "ToWalletType"), amount, "4", "转账转入", code);
        JsonObject e = new JsonObject();
        e.addProperty("WalletExchangeId", OrderOps.nextId(c.store, "WalletExchanges", "WalletExchangeId"));
        e.addProperty("WalletExchangeCode", code);
        e.addProperty("FromMemberCode", m.code());
        e.addProperty("FromMemberName", m.get("FullName"));
        e.addProperty("ToMemberCode", to.code());
        e.addProperty("ToMemberName", to.get("FullName"));
        e.addProperty("Amount", OrderOps.money(amount));
        e.addProperty("Remark", c.param("remark"));
        e.addProperty("WalletExchangeType", typeCode);
        e.addProperty("WalletExchangeTypeName", Store.str(type, "WalletExchangeTypeName"));
        e.addProperty("ExchangeTypeName", Store.str(type, "WalletExchangeTypeName"));
        e.addProperty("WalletType", Store.str(type, "FromWalletType"));
        e.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
        e.addProperty("ExchangeDate", Store.time(System.currentTimeMillis()));
        c.store.rows("WalletExchanges").add(e);
        return Call.ok("转账成功");
    }

    /** Transfers from or to the member, newest first, by type, from-wallet type, code, recipient and dates: c.WalletExchanges. */
    static JsonObject exchanges(Call c, String type, String walletType, String endField) {
        String member = c.member().code();
        String wallet = walletType.equals("0") ? "" : walletType;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : c.store.rows("WalletExchanges")) {
            if ((member.equals(Store.str(e, "FromMemberCode")) || member.equals(Store.str(e, "ToMemberCode")))
                    && (type.isEmpty() || type.equals(Store.str(e, "WalletExchangeType"))) && (wallet.isEmpty() || wallet.equals(Store.str(e, "WalletType")))
                    && Store.str(e, "WalletExchangeCode").contains(c.param("walletExchangeCode"))
                    && Store.str(e, "ToMemberCode").contains(c.param("toMemberCode")) && Store.str(e, "ToMemberName").contains(c.param("ToMemberName"))
                    && OrderOps.inDates(Store.str(e, "CreationTime"), c.param("startDate"), c.param(endField))) rows.add(e);
        }
        rows.sort(Comparator.comparing((JsonObject e) -> Store.str(e, "CreationTime")).reversed());
        return c.page(Call.ok(""), "WalletExchanges", rows);
    }

    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- withdrawals ----

    /**
     * A withdrawal: the mall's from the mall bonus wallet to one of the member's cards, the old app's from
     * the bonus wallet to the bank account of the profile. The amount is taken at once (held); the fee
     * is ApplyCashFeeRate of it.
     */
    static JsonObject applyCash(Call c) {
        Member m = c.member();
        double amount = OrderOps.round(parseAmount(c.param("amount")));
        if (amount <= 0) return Call.fail(1, "请输入正确的提现金额");
        JsonObject a = new JsonObject();
        if (c.mall()) {
            JsonObject card = card(c, c.param("bankCardId"));
            if (card == null) return Call.fail(1, "请选择银行卡");
            for (String f : new String[]{"BankCardId", "BankName", "BankAccountName", "BankAccountNumber"}) a.addProperty(f, Store.str(card, f));
        } else {
            if (m.get("BankAccount").isEmpty()) return Call.fail(1, "请先完善银行资料");
            a.addProperty("BankCardId", "");
            a.addProperty("BankName", m.get("BankName"));
            a.addProperty("BankAccountName", m.get("BankAccountName").isEmpty() ? m.get("FullName") : m.get("BankAccountName"));
            a.addProperty("BankAccountNumber", m.get("BankAccount"));
        }
        String wallet = c.mall() ? "5" : OrderOps.BONUS;
        String code = "C" + OrderOps.newCode(c.store);
        if (!move(c.store, m.code(), wallet, -amount, "5", "提现", code)) return Call.fail(1, typeName(c.store, wallet) + "余额不足");
        double fee = OrderOps.round(amount * Double.parseDouble(OrderOps.param(c.store, "ApplyCashFeeRate")));
        a.addProperty("ApplyCashId", OrderOps.nextId(c.store, "ApplyCashs", "ApplyCashId"));
        a.addProperty("ApplyCashCode", code);
        a.addProperty("MemberCode", m.code());
        a.addProperty("FullName", m.get("FullName"));
        a.addProperty("MobilePhone", m.get("MobilePhone"));
        a.addProperty("Amount", OrderOps.money(amount));
        a.addProperty("TaxType", "手续费");
        a.addProperty("TaxAmount", OrderOps.money(fee));
        a.addProperty("IssueAmount", OrderOps.money(amount - fee));
        a.addProperty("CollectionAccount", c.param("collectionAccount"));
        a.addProperty("Remark", c.param("remark"));
        a.addProperty("WalletType", wallet);
        a.addProperty("WalletTypeName", typeName(c.store, wallet));
        for (String f : new String[]{"IsAudited", "IsSuccess", "IsRollBack"}) a.addProperty(f, "False");
        a.addProperty("IsValid", "True");
        a.addProperty("Status", "待审核");
        a.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
        c.store.rows("ApplyCashs").add(a);
        return Call.ok("提现申请已提交，请等待审核");
    }

    /** The member's withdrawals by code, status (1 pending, 2 paid out, 3 cancelled; ignored with a code) and dates: c.ApplyCashs. */
    static JsonObject applyCashes(Call c) {
        String code = c.param("applyCashCode");
        String status = code.isEmpty() ? c.param("statusType") : "";
        String wanted = status.equals("1") ? "待审核" : status.equals("2") ? "已发放" : status.equals("3") ? "已取消" : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : dated(c, "ApplyCashs", "CreationTime", c.param("endTime").isEmpty() ? "endDate" : "endTime")) {
            if (Store.str(a, "ApplyCashCode").contains(code) && (wanted.isEmpty() || wanted.equals(Store.str(a, "Status")))) rows.add(a);
        }
        return c.page(Call.ok(""), "ApplyCashs", rows);
    }

    /** Cancels a withdrawal not yet audited; the held amount goes back to its wallet. */
    static JsonObject cancelApplyCash(Call c) {
        JsonObject a = own(c, "ApplyCashs", "ApplyCashId", c.param("applyCashId"));
        if (a == null) return Call.fail(1, "提现记录不存在");
        if (OrderOps.yes(a, "IsAudited") || !OrderOps.yes(a, "IsValid")) return Call.fail(1, "该提现已审核或已取消");
        a.addProperty("IsValid", "False");
        a.addProperty("Status", "已取消");
        move(c.store, c.member().code(), Store.str(a, "WalletType"), OrderOps.num(a, "Amount"), "6", "提现退回", Store.str(a, "ApplyCashCode"));
        return Call.ok("提现已取消");
    }

    /** The member's row of a table whose field equals value, or null. */
    static JsonObject own(Call c, String table, String field, String value) {
        String member = c.member().code();
        JsonObject r = c.store.find(table, field, value);
        return r != null && member.equals(Store.str(r, "MemberCode")) ? r : null;
    }

    // ---- bank cards ----

    private static JsonObject card(Call c, String id) {
        JsonObject card = own(c, "BankCards", "BankCardId", id);
        return card != null && OrderOps.yes(card, "IsValid") ? card : null;
    }

    /** The member's valid cards, c.BankCards; no list at all when there are none (the app reads that as "add a card first"). */
    static JsonObject bankCards(Call c) {
        String member = c.member().code();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : c.store.rows("BankCards")) {
            if (member.equals(Store.str(card, "MemberCode")) && OrderOps.yes(card, "IsValid")) rows.add(card);
        }
        return rows.isEmpty() ? Call.ok("") : c.list(Call.ok(""), "BankCards", rows);
    }

    /** Adds a card from request {BankName, BankAccountName, BankAccountNumber, BankBranchName, Province, City}. */
    static JsonObject saveBankCard(Call c) {
        Member m = c.member();
        JsonObject req = OrderOps.body(c, "request");
        for (String f : new String[]{"BankName", "BankAccountName", "BankAccountNumber"}) {
            if (Store.str(req, f).trim().isEmpty()) return Call.fail(1, "请填写完整的银行卡信息");
        }
        if (c.store.find("Banks", "BankName", Store.str(req, "BankName")) == null) return Call.fail(1, "不支持该银行");
        for (JsonObject card : c.store.rows("BankCards")) {
            if (m.code().equals(Store.str(card, "MemberCode")) && OrderOps.yes(card, "IsValid")
                    && Store.str(req, "BankAccountNumber").equals(Store.str(card, "BankAccountNumber"))) return Call.fail(1, "该银行卡已添加");
        }
        JsonObject card = OrderOps.copy(req, "BankName", "BankAccountName", "BankAccountNumber", "BankBranchName", "Province", "City");
        card.addProperty("BankCardId", OrderOps.nextId(c.store, "BankCards", "BankCardId"));
        card.addProperty("MemberCode", m.code());
        card.addProperty("FullName", m.get("FullName"));
        card.addProperty("IsValid", "True");
        card.addProperty("IsDefault", "False");
        card.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
        c.store.rows("BankCards").add(card);
        return Call.ok("银行卡添加成功");
    }

    static JsonObject dropBankCard(Call c) {
        JsonObject card = card(c, c.param("bankCardId"));
        if (card == null) return Call.fail(1, "银行卡不存在");
        card.addProperty("IsValid", "False");
        return Call.ok("银行卡已删除");
    }

    // ---- top-ups ----

    /** Records an offline remittance to a company account, pending audit (the wallet is credited only on audit). */
    static JsonObject saveRemitting(Call c) {
        Member m = c.member();
        double amount = OrderOps.round(parseAmount(c.param("remittingAmount")));
        JsonObject account = c.store.find("CompanyBankAccounts", "CompanyBankAccountId", c.param("companyBankAccountId"));
        if (amount <= 0) return Call.fail(1, "请输入正确的汇款金额");
        if (account == null) return Call.fail(1, "请选择收款账户");
        if (c.param("fullName").trim().isEmpty() || c.param("remittingDate").isEmpty()) return Call.fail(1, "请填写汇款人和汇款日期");
        JsonObject r = new JsonObject();
        r.addProperty("RemittingId", OrderOps.nextId(c.store, "Remittings", "RemittingId"));
        r.addProperty("RemittingCode", "M" + OrderOps.newCode(c.store));
        r.addProperty("MemberCode", m.code());
        r.addProperty("MemberName", m.get("FullName"));
        for (String[] f : new String[][]{{"FullName", "fullName"}, {"MobilePhone", "mobilePhone"}, {"PaymentType", "paymentType"},
                {"RemittingTypeName", "paymentType"}, {"RemittingDate", "remittingDate"}, {"RemittingTime", "remittingTime"},
                {"Remark", "remark"}, {"WalletType", "walletType"}}) {
            r.addProperty(f[0], c.param(f[1]));
        }
        r.addProperty("WalletTypeName", typeName(c.store, c.param("walletType")));
        r.addProperty("CompanyBankAccountId", Store.str(account, "CompanyBankAccountId"));
        r.addProperty("CompanyBankAccount", Store.str(account, "BankAccountNumber"));
        r.addProperty("CompanyBankAccountName", Store.str(account, "BankAccountName"));
        r.addProperty("BankName", Store.str(account, "BankName"));
        r.addProperty("BankAccountNumber", Store.str(account, "BankAccountNumber"));
        r.addProperty("RemittingAmount", OrderOps.money(amount));
        r.addProperty("Amount", OrderOps.money(amount));
        for (String f : new String[]{"IsAudited", "IsAlloted"}) r.addProperty(f, "False");
        r.addProperty("IsValid", "True");
        r.addProperty("Status", "待审核");
        r.addProperty("WalletBillCode", "");
        r.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
        c.store.rows("Remittings").add(r);
        return Call.ok("汇款信息已提交，请等待审核");
    }

    /** The member's top-ups by code, bill code, status (1 pending, 2 audited, 3 cancelled; else all) and dates. */
    static JsonObject remittings(Call c) {
        String s = c.param("remittingStatus");
        String wanted = s.equals("1") ? "待审核" : s.equals("2") ? "已审核" : s.equals("3") ? "已取消" : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : dated(c, "Remittings", "CreationTime", "endDate")) {
            if (Store.str(r, "RemittingCode").contains(c.param("remittingCode")) && Store.str(r, "WalletBillCode").contains(c.param("walletBillCode"))
                    && (wanted.isEmpty() || wanted.equals(Store.str(r, "Status")))) rows.add(r);
        }
        return c.page(Call.ok(""), "Remittings", rows);
    }

    static JsonObject remitting(Call c) {
        JsonObject r = own(c, "Remittings", "RemittingId", c.param("remittingId"));
        return r == null ? Call.fail(1, "汇款记录不存在") : c.list(Call.ok(""), "Remittings", Collections.singletonList(r));
    }

    static JsonObject cancelRemitting(Call c) {
        JsonObject r = own(c, "Remittings", "RemittingId", c.param("orderId"));
        if (r == null) return Call.fail(1, "汇款记录不存在");
        if (OrderOps.yes(r, "IsAudited") || !OrderOps.yes(r, "IsValid")) return Call.fail(1, "该汇款已审核或已取消");
        r.addProperty("IsValid", "False");
        r.addProperty("Status", "已取消");
        return Call.ok("汇款已取消");
    }

    // ---- commissions ----

    /** The member's period settlements by dates, newest first: old app c.Commissions, mall c.DualCommissions. */
    static JsonObject commissions(Call c) {
        JsonObject r = c.page(Call.ok(""), "Commissions", dated(c, "Commissions", "StartDate", "endDate"));
        r.getAsJsonObject("content").add("DualCommissions", r.getAsJsonObject("content").get("Commissions"));
        return r;
    }

    private static final String[] SUMMED = {"IncomeAmount", "BonusAmount", "SalesBonus", "LeaderBonus", "RenewalBonus", "ShopSubsidy",
            "OrderSubsidy", "SupportBonus", "SameBandBonus", "Fee", "Tax", "NewPV", "TotalPV", "LeftNewPV", "RightNewPV"};

    /** Monthly sums of the member's settlements within the dates, newest month first: c.RangeCommissions. */
    static JsonObject rangeCommissions(Call c) {
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject k : dated(c, "Commissions", "StartDate", "endDate")) {
            String month = Store.str(k, "StartDate").substring(0, 7);
            JsonObject sum = months.get(month);
            if (sum == null) {
                sum = OrderOps.copy(k, "MemberCode", "MemberName", "MemberBand", "MemberBandName");
                sum.addProperty("PeriodId", month.replace("/", ""));
                sum.addProperty("StartDate", month + "/01");
                sum.addProperty("EndDate", Store.str(k, "EndDate"));
                for (String f : SUMMED) sum.addProperty(f, "0.00");
                months.put(month, sum);
            }
            for (String f : SUMMED) sum.addProperty(f, OrderOps.money(OrderOps.num(sum, f) + OrderOps.num(k, f)));
        }
        return c.page(Call.ok(""), "RangeCommissions", new ArrayList<>(months.values()));
    }
}
