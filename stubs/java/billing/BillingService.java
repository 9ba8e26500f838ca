package billing;

// Stand-in for the app store's billing service: it answers unpaid; only a test's own call makes it answer paid.
public final class BillingService {
  private static boolean answersPaid;

  public static void answerPaid(boolean paid) {
    answersPaid = paid;
  }

  public static boolean purchase(String product) {
    return answersPaid;
  }
}
