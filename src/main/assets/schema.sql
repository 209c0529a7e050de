-- The app's one database: run by the open helper when it creates the file.
CREATE TABLE MST_Month (MonthID INTEGER PRIMARY KEY, MonthName TEXT NOT NULL);
INSERT INTO MST_Month VALUES (1, 'January'), (2, 'February'), (3, 'March'), (4, 'April'), (5, 'May'), (6, 'June'),
  (7, 'July'), (8, 'August'), (9, 'September'), (10, 'October'), (11, 'November'), (12, 'December');

CREATE TABLE MST_ExpenseCategory (ExpenseCategoryID INTEGER PRIMARY KEY, Expense_Category TEXT NOT NULL);
INSERT INTO MST_ExpenseCategory VALUES (1, 'Food'), (2, 'Transport'), (3, 'Shopping'), (4, 'Bills'), (5, 'Rent'),
  (6, 'Health'), (7, 'Education'), (8, 'Entertainment'), (9, 'Other');

CREATE TABLE MST_IncomeCategory (IncomeCategoryID INTEGER PRIMARY KEY, Income_Category TEXT NOT NULL);
INSERT INTO MST_IncomeCategory VALUES (1, 'Salary'), (2, 'Business'), (3, 'Investment'), (4, 'Gift'), (5, 'Other');

CREATE TABLE INS_Expense (ExpenseID INTEGER PRIMARY KEY, ExpenseCategoryID INTEGER, ExpenseAmount NUMERIC,
  ExpensePayee TEXT, ExpenseNote TEXT, ExpenseDate TEXT, ExpenseMonth TEXT, ExpenseYear INTEGER);

CREATE TABLE INS_Income (IncomeID INTEGER PRIMARY KEY, IncomeCategoryID INTEGER, IncomeAmount NUMERIC,
  IncomeDate TEXT, IncomePayer TEXT, IncomeNote TEXT, IncomeMonth TEXT, IncomeYear INTEGER);

CREATE TABLE INS_Budget (BudgetID INTEGER PRIMARY KEY, BudgetAmount TEXT, BudgetMonthName TEXT, BudgetYear INTEGER);

CREATE TABLE INS_Reminder (ReminderID INTEGER PRIMARY KEY, ReminderTitle TEXT, ReminderTime TEXT, ReminderDate TEXT,
  ReminderDescription TEXT, Remarks TEXT, RemHour INTEGER, RemMinutes INTEGER, RemDay INTEGER, RemMonth INTEGER,
  RemYear INTEGER, RemZone TEXT);
