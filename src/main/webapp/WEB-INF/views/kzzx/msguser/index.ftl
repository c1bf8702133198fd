<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订阅人员</title></head>
<body><h1>订阅人员</h1></body>
</html>
